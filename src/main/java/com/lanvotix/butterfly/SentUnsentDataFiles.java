/*
 * Shows a list of sent data entries held in the shared Constants.sentDataList_excel_fn list and,
 * when a row is tapped, opens historydetail. The detail screen receives the bags from the matching
 * group in Constants.sortedbaglist_excel_file whose collection date equals that row's getDd()
 * value. The "sentData" extra decides which branch sets up the list. The tap handler reads both
 * shared lists with the same position, so the two lists must stay index-aligned while this screen
 * is shown.
 */
package com.lanvotix.butterfly;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.butterfly.database.entities.Bag;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.RecyclerItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SentUnsentDataFiles extends AppCompatActivity implements View.OnClickListener{

    TextView toolbar_title,noDataFound;
    ImageView next_btn,img_back;
    RecyclerView rv_list;
    sentUnsentDataFileAdapter sentUnsentDataFileAdapter ;
    String sentDataExcelFile="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sent_unsent_data_files);

        toolbar_title=findViewById(R.id.toolbar_title);
        next_btn=findViewById(R.id.next_btn);
        img_back=findViewById(R.id.img_back);
        noDataFound=findViewById(R.id.noDataFound);
        rv_list=findViewById(R.id.rv_list);

        toolbar_title.setText("Sent Data");
        next_btn.setVisibility(View.GONE);
        img_back.setOnClickListener(this);

        sentDataExcelFile=getIntent().getStringExtra("sentData");

        // Only the exact value "Yes" shows the shared list as it stands; any other value takes the
        // else branch.
        if (sentDataExcelFile.equals("Yes")) {
            // An empty list leaves the RecyclerView without an adapter or layout manager and shows
            // the no-data text instead.
            if (Constants.sentDataList_excel_fn.size() > 0) {
                sentUnsentDataFileAdapter = new sentUnsentDataFileAdapter( this,Constants.sentDataList_excel_fn);
                rv_list.setLayoutManager(new LinearLayoutManager(this));
                rv_list.setAdapter(sentUnsentDataFileAdapter);
            }else {
                noDataFound.setVisibility(View.VISIBLE);
            }
        } else{
            Constants.sentDataList_excel_fn.clear();

            if (Constants.sentDataList_excel_fn.size()>0){
                sentUnsentDataFileAdapter = new sentUnsentDataFileAdapter(this,Constants.sentDataList_excel_fn);
                rv_list.setLayoutManager(new LinearLayoutManager(this));
                rv_list.setAdapter(sentUnsentDataFileAdapter);}
            else {
                noDataFound.setVisibility(View.VISIBLE);}
        }
        // Row taps are handled here rather than in the adapter, and the long-press callback does
        // nothing.
        rv_list.addOnItemTouchListener(new RecyclerItemClickListener(SentUnsentDataFiles.this, rv_list, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                List<Bag> collectionDataFromExcel_list=new ArrayList<>();
                // position indexes both Constants.sortedbaglist_excel_file and
                // Constants.sentDataList_excel_fn, so the two lists must keep the same entry
                // order. If the bag list is shorter than the tapped position, this get throws.
                List<Bag> collectionDataFromExcel_list_selecteddays = Constants.sortedbaglist_excel_file.get(position);
                collectionDataFromExcel_list.clear();

                // keep only the bags collected on the selected day
                for (int i=0;i<collectionDataFromExcel_list_selecteddays.size();i++){
                    // Keeps a bag only if getCollectionDate() equals the row's getDd(). For
                    // example, if the row's getDd() is D, only bags dated exactly D pass, even
                    // when the group also holds bags from other days.
                    if (collectionDataFromExcel_list_selecteddays.get(i).getCollectionDate().equals(Constants.sentDataList_excel_fn.get(position).getDd()))
                    {collectionDataFromExcel_list.add(collectionDataFromExcel_list_selecteddays.get(i));}
                }

                Intent intent = new Intent(getApplicationContext(), historydetail.class);
                Bundle bundle = new Bundle();
                // ArrayList meets the Serializable cast, but each Bag must also be serializable
                // for the bundle to be written. From this screen, unsendcount is always "0" and
                // ExcelForm is always "Yes".
                bundle.putSerializable("detail", (Serializable) collectionDataFromExcel_list);
                bundle.putString("unsendcount",String.valueOf(0));
                bundle.putString("time",Constants.sentDataList_excel_fn.get(position).getTime());
                bundle.putString("ExcelForm","Yes");
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.img_back){
           onBackPressed();
        }
    }
}
