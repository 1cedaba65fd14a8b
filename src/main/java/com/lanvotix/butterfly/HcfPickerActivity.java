/*
 * Drives a cascading facility picker for its subclasses. getDistricts loads the districts, and
 * each list's handler fills its spinner and then loads the next list, so one call refreshes
 * districts, towns, routes and HCFs in that order. A spinner choice stores the chosen id in
 * selected_distric, selected_town or selected_route, and reload runs the chain again so that each
 * list is narrowed by the other choices. An HCF picked on the spinner, typed or set into the code
 * box passes through the watcher in setcodebox, which sets clientid and calls the subclass hook
 * onhcfentered or onhcfnotassigned.
 */
package com.lanvotix.butterfly;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import butterknife.BindView;

import com.lanvotix.butterfly.database.entities.Alldata;
import com.lanvotix.butterfly.database.entities.District;
import com.lanvotix.butterfly.database.entities.HCF;
import com.lanvotix.butterfly.database.entities.Route;
import com.lanvotix.butterfly.database.entities.Town;
import com.lanvotix.butterfly.utils.NDSpinner;
import com.lanvotix.butterfly.utils.TextWatcher;
import com.lanvotix.butterfly.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen whose facility is picked with the district, town, route and HCF spinners (filled from
 * the local tables as in EndorseActivity and Reports) or by typing its code in edit_hcfbox. The
 * views are bound by the subclass's binding.
 */
public abstract class HcfPickerActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.edit_hcfbox) EditText edit_hcfbox;
    @BindView(R.id.edt_district) NDSpinner edt_district;
    @BindView(R.id.edt_town) NDSpinner edt_town;
    @BindView(R.id.edt_route) NDSpinner edt_route;
    @BindView(R.id.edt_hcf) NDSpinner edt_hcf;
    @BindView(R.id.text_district) TextView text_district;
    @BindView(R.id.text_town) TextView text_town;
    @BindView(R.id.text_route) TextView text_route;
    @BindView(R.id.text_hcf) TextView text_hcf;

    /**
     * The picked facility; empty while none is picked.
     */
    String clientid = "";
    /**
     * These hold the chosen ids, not the names. An empty string means that level does not narrow
     * the other lists.
     */
    String selected_distric = "", selected_town = "", selected_route = "";
    /**
     * Each counter counts the onItemSelected calls for one spinner since its adapter was last set:
     * check1 is the district spinner, check2 the town spinner, check4 the route spinner and check3
     * the HCF spinner.
     */
    int check1 = 0, check2 = 0, check3 = 0, check4 = 0;
    /**
     * Each local list and its name list are parallel: entry i of the name list is the label of
     * entity i, so one spinner position indexes both.
     */
    List<District> localdistrictlist = new ArrayList<>();
    ArrayList<String> districtnamelist = new ArrayList<>();
    List<Town> localtownlist = new ArrayList<>();
    ArrayList<String> townnamelist = new ArrayList<>();
    List<Route> localroutedetaillist = new ArrayList<>();
    ArrayList<String> routenamelist = new ArrayList<>();
    List<HCF> localhcflist = new ArrayList<>();
    ArrayList<String> hcfnamelist = new ArrayList<>();

    /**
     * Called when a code in the local HCF table has become clientid.
     */
    abstract void onhcfentered();

    /**
     * Called when a code not in the local HCF table was entered, after the labels are cleared.
     */
    void onhcfnotassigned() {
    }

    /**
     * Empties the code box and watches it: a complete 6-character code that is in the local HCF
     * table becomes the facility.
     */
    void setcodebox() {
        // Returning false leaves the touch to the EditText's normal handling, so the same touch
        // that makes the box focusable can also focus it.
        edit_hcfbox.setOnTouchListener((v, event) -> {
            edit_hcfbox.setFocusableInTouchMode(true);
            return false;
        });
        // The box is cleared before the watcher is added, so clearing it does not start a lookup.
        // The box stays unfocusable until it is touched.
        edit_hcfbox.setText("");
        edit_hcfbox.setFocusable(false);
        edit_hcfbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = edit_hcfbox.getText().toString();
                // Only a length of exactly 6 starts a lookup. Shorter input waits for more
                // characters, and longer input is ignored.
                if (str.length() == 6) {
                    // Removing focusability ends typing as soon as a complete code is in the box.
                    edit_hcfbox.setFocusable(false);
                    // This counts the matching rows in the local HCF table, and any count above
                    // zero accepts the code.
                    if (getDb().hcf_dao().getmatchedcount(str) > 0) {
                        clientid = str;
                        onhcfentered();
                    } else {
                        // The previous facility is dropped, so a rejected code cannot leave an
                        // earlier clientid in use.
                        clientid = "";
                        text_district.setText("");
                        text_town.setText("");
                        text_hcf.setText("");
                        text_route.setText("");
                        onhcfnotassigned();
                        Utils.showWarningDialog(HcfPickerActivity.this, "HCF NOT ASSIGNED TO YOU");
                    }
                }
            }
        });
    }

    // Each list is narrowed by the other selections, and each reload resets the counter that skips
    // the spinner's own first callback.

    void getDistricts() {
        // With neither town nor route chosen, every district is listed. Otherwise the Alldata
        // query for the chosen pair is used; for example, town "T1" with no route uses
        // getdistrictfrtowndd("T1").
        if (selected_town.equals("") && selected_route.equals("")) {
            tracksource("district", getDb().districtdao().getdistrictlist()).observe(this, districts -> {
                localdistrictlist.clear();
                localdistrictlist.addAll(districts);
                // The chain moves on to towns only after the districts have arrived.
                setdistricts();
            });
        } else {
            LiveData<List<Alldata>> rows = selected_town.equals("") ? getDb().alldatadao().getdistrictfrimroutedd(selected_route)
                    : selected_route.equals("") ? getDb().alldatadao().getdistrictfrtowndd(selected_town)
                    : getDb().alldatadao().getdistrictfrtowndistrictdd(selected_town, selected_route);
            tracksource("district", rows).observe(this, districts -> {
                localdistrictlist.clear();
                for (Alldata row : districts) {
                    // Alldata rows are turned into District objects from the row's name and
                    // district id, so setdistricts handles both branches the same way.
                    localdistrictlist.add(new District(row.getName(), row.getDistrictId()));
                }
                setdistricts();
            });
        }
    }

    private void setdistricts() {
        districtnamelist.clear();
        for (District district : localdistrictlist) {
            districtnamelist.add(district.getDistrictName());
        }
        setspinner(edt_district, districtnamelist);
        // The counter is reset after the adapter is set, so the spinner's next automatic callback
        // counts as the first one and is skipped.
        check1 = 0;
        gettowns();
    }

    private void gettowns() {
        // Towns are narrowed by district and route only; the chosen town does not narrow its own
        // list.
        if (selected_route.equals("") && selected_distric.equals("")) {
            tracksource("town", getDb().town_dao().getAlltown()).observe(this, towns -> {
                localtownlist.clear();
                localtownlist.addAll(towns);
                settowns();
            });
        } else {
            LiveData<List<Alldata>> rows = selected_distric.equals("") ? getDb().alldatadao().getdistrictfrimroute(selected_route)
                    : selected_route.equals("") ? getDb().alldatadao().getfromdistrict(selected_distric)
                    : getDb().alldatadao().getfromdistroutr(selected_distric, selected_route);
            tracksource("town", rows).observe(this, towns -> {
                localtownlist.clear();
                for (Alldata row : towns) {
                    // Each Town also keeps the row's district id, route id and route name.
                    localtownlist.add(new Town(row.getTownName(), row.getTownId(), row.getDistrictId(), row.getRouteId(), row.getRouteName()));
                }
                settowns();
            });
        }
    }

    private void settowns() {
        townnamelist.clear();
        for (Town town : localtownlist) {
            townnamelist.add(town.getTownname());
        }
        setspinner(edt_town, townnamelist);
        check2 = 0;
        getroutelist();
    }

    private void getroutelist() {
        // Routes are narrowed by district and town, in the same three-way pattern as towns.
        if (selected_distric.equals("") && selected_town.equals("")) {
            tracksource("route", getDb().routedao().getAllRoute()).observe(this, routes -> {
                localroutedetaillist.clear();
                localroutedetaillist.addAll(routes);
                setroutes();
            });
        } else {
            LiveData<List<Alldata>> rows = selected_distric.equals("") ? getDb().alldatadao().getdistrictfrtownrr(selected_town)
                    : selected_town.equals("") ? getDb().alldatadao().getfromdistrictrr(selected_distric)
                    : getDb().alldatadao().getfromdisttownidrr(selected_distric, selected_town);
            tracksource("route", rows).observe(this, routes -> {
                localroutedetaillist.clear();
                for (Alldata row : routes) {
                    localroutedetaillist.add(new Route(row.getRouteName(), row.getRouteId()));
                }
                setroutes();
            });
        }
    }

    private void setroutes() {
        routenamelist.clear();
        for (Route route : localroutedetaillist) {
            routenamelist.add(route.getRoute());
        }
        setspinner(edt_route, routenamelist);
        // check4, not check3, is the route counter.
        check4 = 0;
        gethcflist();
    }

    /**
     * There are eight cases, one for each combination of set and empty ids; d, t and r are true
     * when empty. For example, with only district "D2" chosen, t && r selects
     * gethcffromdistrict("D2"), and with all three chosen the three-argument query is used.
     */
    private void gethcflist() {
        boolean d = selected_distric.equals(""), t = selected_town.equals(""), r = selected_route.equals("");
        LiveData<List<HCF>> hcfs;
        if (d && t && r) {
            hcfs = getDb().hcf_dao().getAllHcf();
        } else if (d && t) {
            hcfs = getDb().hcf_dao().gethcffromroute(selected_route);
        } else if (d && r) {
            hcfs = getDb().hcf_dao().gethcffromtown(selected_town);
        } else if (t && r) {
            hcfs = getDb().hcf_dao().gethcffromdistrict(selected_distric);
        } else if (d) {
            hcfs = getDb().hcf_dao().gethcftownroute(selected_town, selected_route);
        } else if (t) {
            hcfs = getDb().hcf_dao().gethcffromdistrictroute(selected_distric, selected_route);
        } else if (r) {
            hcfs = getDb().hcf_dao().gethcffromdistricttown(selected_distric, selected_town);
        } else {
            hcfs = getDb().hcf_dao().gethcffromtown(selected_distric, selected_town, selected_route);
        }
        tracksource("hcf", hcfs).observe(this, list -> {
            localhcflist.clear();
            localhcflist.addAll(list);
            hcfnamelist.clear();
            for (HCF hcf : localhcflist) {
                // Each label joins the code and the name with a space, so client "123456" named
                // "Clinic" shows as "123456 Clinic".
                hcfnamelist.add(hcf.getClientID() + " " + hcf.getName());
            }
            setspinner(edt_hcf, hcfnamelist);
            // The HCF list is the last link, and nothing is loaded after it.
            check3 = 0;
        });
    }

    /**
     * Each call builds a new adapter from the list's current contents. The activity is the
     * listener for every spinner, so onItemSelected tells them apart by view id.
     */
    void setspinner(NDSpinner spinner, ArrayList<String> names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The first callback after each adapter set is automatic and skipped.
        switch (parent.getId()) {
            case R.id.edt_district:
                check1++;
                // The choice is skipped on the automatic first callback and when the label already
                // shows the chosen name. Otherwise the district id is stored and all four lists
                // are reloaded.
                if (check1 > 1 && !text_district.getText().equals(districtnamelist.get(position))) {
                    text_district.setText(districtnamelist.get(position));
                    selected_distric = localdistrictlist.get(position).getDistrictId();
                    reload();
                }
                break;
            case R.id.edt_town:
                check2++;
                if (check2 > 1 && !text_town.getText().equals(townnamelist.get(position))) {
                    text_town.setText(townnamelist.get(position));
                    // The town id, not the name, goes into selected_town for the narrowing
                    // queries.
                    selected_town = localtownlist.get(position).getTownId();
                    reload();
                }
                break;
            case R.id.edt_route:
                check4++;
                if (check4 > 1 && !text_route.getText().equals(routenamelist.get(position))) {
                    text_route.setText(routenamelist.get(position));
                    // The route id goes into selected_route.
                    selected_route = localroutedetaillist.get(position).getRoute_id();
                    reload();
                }
                break;
            case R.id.edt_hcf:
                check3++;
                // An HCF choice stores no id and triggers no reload, because the HCF does not
                // narrow the other lists.
                if (check3 > 1) {
                    text_hcf.setText(hcfnamelist.get(position));
                    String selected_hcf = localhcflist.get(position).getClientID();
                    // The code is checked against the local table again before it is written into
                    // the code box.
                    if (getDb().hcf_dao().getmatchedcount(selected_hcf) > 0) {
                        // The code box's watcher takes it from here.
                        edit_hcfbox.setText(selected_hcf);
                    } else {
                        showSnackBarRed("Wrong HCF code");
                    }
                }
                break;
        }
    }

    /**
     * All counters are reset and the chain restarts at districts. That call reloads towns, routes
     * and HCFs with the current ids.
     */
    private void reload() {
        check1 = 0;
        check2 = 0;
        check3 = 0;
        check4 = 0;
        getDistricts();
    }

    /**
     * When a spinner has nothing selected, nothing happens and the chosen ids keep their values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
