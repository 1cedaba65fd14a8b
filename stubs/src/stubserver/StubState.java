package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The state of the stand-in server: what stubs/data.json seeds, what the app sends, and the answers
 * computed from both. All methods are synchronized; the HTTP handlers of {@link StubServer} call them.
 */
public final class StubState {

    /** One bag of a received collection, as sent in "weightDetails". */
    public record Bag(int colour, String weight, String barcode, String flBCL, int mode) {
        public double weightValue() {
            try {
                return weight == null || weight.isEmpty() ? 0.0 : Double.parseDouble(weight);
            } catch (NumberFormatException e) {
                return 0.0;
            }
        }
    }

    /** One collection received through mobile/ReceiveBag, kept once per (uid, clientId, collectionDate). */
    public record Collection(String uid, String clientId, String facilityId, String imeiCode, String collectionDate,
                             String location, String collectionType, String appVer, List<Bag> bags, Instant receivedAt) {
    }

    /** One endorsement received through Mobile/Endorse. */
    public record Endorsement(String clientId, String collectionDate, String collectionTime, String endorsedDate,
                              String endorsedTime, Instant receivedAt) {
    }

    /** One file received through Home/UploadFilesForManifest (part "FileUpload"). */
    public record UploadedFile(String fileName, String facilityCode, byte[] content, Instant receivedAt) {
    }

    /** One HCF location received through mobile/hcfLocation. */
    public record LocationUpdate(String clientId, String cordinates, Instant receivedAt) {
    }

    static final class Account {
        String userName;
        String password;
        int userId;
        int roleId;
        String name;
        String town;
        String code;
        String facilityId;
        String dataUrl;
        String role;
        List<String> hcfs = new ArrayList<>();
    }

    static final class Facility {
        String clientId;
        String name;
        String townId;
        String cordinates;
        List<String[]> subCentres = new ArrayList<>(); // {code, name}
    }

    record Town(String townId, String townName, String districtId, String routeId) {
    }

    record Trip(String id, String name, String routeId, List<String> clients) {
    }

    record Blocked(String facility, String clientId, String status) {
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<DateTimeFormatter> DATE_INPUTS = List.of(
            DateTimeFormatter.ofPattern("yyyy-M-d", Locale.ENGLISH),
            DateTimeFormatter.ofPattern("yyyy/M/d", Locale.ENGLISH),
            DateTimeFormatter.ofPattern("d-M-yyyy", Locale.ENGLISH),
            DateTimeFormatter.ofPattern("d/M/yyyy", Locale.ENGLISH),
            DateTimeFormatter.ofPattern("d.M.yyyy", Locale.ENGLISH),
            DateTimeFormatter.ofPattern("d-MMM-yyyy", Locale.ENGLISH),
            DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH),
            DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH));

    private final Clock clock;
    private final Path dataDir;

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, String> districts = new LinkedHashMap<>(); // id -> name
    private final Map<String, String> routes = new LinkedHashMap<>(); // id -> name
    private final Map<String, Town> towns = new LinkedHashMap<>();
    private final Map<String, Facility> facilities = new LinkedHashMap<>();
    private final List<Trip> trips = new ArrayList<>();
    private final Map<String, Map<String, String>> routeDays = new HashMap<>(); // routeId -> day -> tripId
    private final Map<String, List<String>> routeLists = new LinkedHashMap<>();
    private final List<Blocked> blocked = new ArrayList<>();
    private String updateVType;
    private int updateVersion;
    private String updateFile;
    private byte[] updateContent;

    private final Set<String> grantedDevices = new HashSet<>(); // userName(lower) + "\n" + deviceId
    private final Map<String, LocalDate> sosGrants = new HashMap<>(); // key -> validUpTo (null = open-ended)

    private final Map<String, Collection> collections = new LinkedHashMap<>();
    private final Map<String, Endorsement> endorsements = new LinkedHashMap<>();
    private final List<JsonObject> mails = new ArrayList<>();
    private final List<UploadedFile> uploadedFiles = new ArrayList<>();
    private final List<LocationUpdate> locations = new ArrayList<>();

    StubState(Path dataFile, Clock clock) throws IOException {
        this.clock = clock;
        this.dataDir = dataFile.toAbsolutePath().getParent();
        seed(JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    private void seed(JsonObject d) {
        for (JsonElement e : d.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = new Account();
            a.userName = str(o, "userName");
            a.password = str(o, "password");
            a.userId = o.get("userId").getAsInt();
            a.roleId = o.get("roleId").getAsInt();
            a.name = str(o, "name");
            a.town = str(o, "town");
            a.code = str(o, "code");
            a.facilityId = str(o, "facilityId");
            a.dataUrl = str(o, "dataUrl");
            a.role = str(o, "role");
            for (JsonElement h : o.getAsJsonArray("hcfs")) {
                a.hcfs.add(h.getAsString());
            }
            accounts.add(a);
        }
        for (JsonElement e : d.getAsJsonArray("districts")) {
            districts.put(str(e.getAsJsonObject(), "districtId"), str(e.getAsJsonObject(), "districtName"));
        }
        for (JsonElement e : d.getAsJsonArray("routes")) {
            routes.put(str(e.getAsJsonObject(), "routeId"), str(e.getAsJsonObject(), "routeName"));
        }
        for (JsonElement e : d.getAsJsonArray("towns")) {
            JsonObject o = e.getAsJsonObject();
            towns.put(str(o, "townId"), new Town(str(o, "townId"), str(o, "townName"), str(o, "districtId"), str(o, "routeId")));
        }
        for (JsonElement e : d.getAsJsonArray("facilities")) {
            JsonObject o = e.getAsJsonObject();
            Facility f = new Facility();
            f.clientId = str(o, "clientId");
            f.name = str(o, "name");
            f.townId = str(o, "townId");
            f.cordinates = str(o, "cordinates");
            for (JsonElement s : o.getAsJsonArray("subCentres")) {
                f.subCentres.add(new String[]{str(s.getAsJsonObject(), "code"), str(s.getAsJsonObject(), "name")});
            }
            facilities.put(f.clientId, f);
        }
        for (JsonElement e : d.getAsJsonArray("trips")) {
            JsonObject o = e.getAsJsonObject();
            trips.add(new Trip(str(o, "id"), str(o, "name"), str(o, "routeId"), strings(o.getAsJsonArray("clients"))));
        }
        for (JsonElement e : d.getAsJsonArray("routeDays")) {
            JsonObject o = e.getAsJsonObject();
            routeDays.computeIfAbsent(str(o, "routeId"), k -> new HashMap<>()).put(str(o, "days"), str(o, "tripId"));
        }
        for (JsonElement e : d.getAsJsonArray("routeLists")) {
            JsonObject o = e.getAsJsonObject();
            routeLists.put(str(o, "routeId"), strings(o.getAsJsonArray("clients")));
        }
        for (JsonElement e : d.getAsJsonArray("blocked")) {
            JsonObject o = e.getAsJsonObject();
            blocked.add(new Blocked(str(o, "facility"), str(o, "clientId"), str(o, "status")));
        }
        JsonObject u = d.getAsJsonObject("appUpdate");
        updateVType = str(u, "vType");
        updateVersion = u.get("version").getAsInt();
        updateFile = str(u, "file");
        Path file = dataDir.resolve(updateFile);
        try {
            updateContent = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        } catch (IOException e) {
            updateContent = null;
        }
    }

    // ---------------------------------------------------------------- grants and accessors for tests

    synchronized void grantDevice(String userName, String deviceId) {
        grantedDevices.add(userName.toLowerCase(Locale.ROOT) + "\n" + deviceId);
    }

    synchronized void revokeDevice(String userName, String deviceId) {
        grantedDevices.remove(userName.toLowerCase(Locale.ROOT) + "\n" + deviceId);
    }

    synchronized void grantSos(String userId, LocalDate validUpTo) {
        sosGrants.put(userId, validUpTo);
    }

    synchronized void setAppUpdate(int version, String fileName, byte[] content) {
        updateVersion = version;
        updateFile = fileName;
        updateContent = content;
    }

    synchronized List<Collection> collections() {
        return new ArrayList<>(collections.values());
    }

    synchronized List<Endorsement> endorsements() {
        return new ArrayList<>(endorsements.values());
    }

    synchronized List<JsonObject> mails() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject m : mails) {
            copy.add(m.deepCopy());
        }
        return copy;
    }

    synchronized List<UploadedFile> uploadedFiles() {
        return new ArrayList<>(uploadedFiles);
    }

    synchronized List<LocationUpdate> locations() {
        return new ArrayList<>(locations);
    }

    synchronized String password(String userName) {
        Account a = byUserName(userName);
        return a == null ? null : a.password;
    }

    synchronized String cordinates(String clientId) {
        Facility f = facilities.get(hcfCode(clientId));
        return f == null ? null : f.cordinates;
    }

    // ---------------------------------------------------------------- answers

    /** Mobile/GetClientStatus: the app mode of a known account, null for an unknown one. */
    synchronized JsonObject clientStatus(String userName) {
        Account a = byUserName(userName);
        if (a == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("role", a.role);
        return o;
    }

    /** mobile/login: checks the password. */
    synchronized JsonObject login(String userName, String password) {
        Account a = byUserName(userName);
        JsonObject o = new JsonObject();
        if (a == null || password == null || !a.password.equals(password)) {
            o.addProperty("isSuccess", false);
            o.addProperty("message", "Invalid username or password");
            return o;
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", a.userId);
        data.addProperty("roleId", a.roleId);
        data.addProperty("name", a.name);
        data.addProperty("town", a.town);
        data.addProperty("code", a.code);
        data.addProperty("facilityId", a.facilityId);
        data.addProperty("dataUrl", a.dataUrl);
        o.addProperty("isSuccess", true);
        o.addProperty("message", "Login successful");
        o.add("data", data);
        return o;
    }

    /** mobile/mobileAccess: true only for a device granted to that account. */
    synchronized JsonObject mobileAccess(String imeiNumber, String userName) {
        boolean granted = userName != null && imeiNumber != null && byUserName(userName) != null
                && grantedDevices.contains(userName.toLowerCase(Locale.ROOT) + "\n" + imeiNumber);
        return result(granted, granted ? "Device registered" : "Device not registered");
    }

    /** MOBILE/GetCheckUser: "1" only while a granted permission is valid, else "0". */
    synchronized JsonObject checkUser(String userId) {
        JsonObject o = new JsonObject();
        boolean granted = userId != null && sosGrants.containsKey(userId);
        LocalDate validUpTo = granted ? sosGrants.get(userId) : null;
        boolean valid = granted && (validUpTo == null || !LocalDate.now(clock).isAfter(validUpTo));
        o.addProperty("accessPermission", valid ? "1" : "0");
        o.addProperty("validUpTo", validUpTo == null ? null : DATE.format(validUpTo));
        return o;
    }

    /** Masters/GetDateTime: the clock's time. */
    synchronized JsonObject serverTime() {
        JsonObject o = result(true, "Server time");
        o.addProperty("data", DATE_TIME.format(LocalDateTime.now(clock)));
        return o;
    }

    /** Mobile/getMobileUpdateByVtype; null for an unknown vType. */
    synchronized JsonObject appUpdate(String vType, String serverAddress) {
        if (vType == null || !vType.equalsIgnoreCase(updateVType)) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("version", updateVersion);
        o.addProperty("url", serverAddress + "/api/files/" + updateFile);
        return o;
    }

    /** The advertised app file, or null if the stub does not hold it. */
    synchronized byte[] appFile(String fileName) {
        return fileName.equals(updateFile) ? updateContent : null;
    }

    /** mobile/GetBlockedClientsForS3: a facility's entries, all of them for clientId 0. */
    synchronized JsonArray blockedClients(String facility, String clientId) {
        JsonArray a = new JsonArray();
        boolean all = clientId == null || clientId.isEmpty() || clientId.equals("0");
        for (Blocked b : blocked) {
            if (b.facility().equalsIgnoreCase(String.valueOf(facility)) && (all || b.clientId().equals(hcfCode(clientId)))) {
                JsonObject o = new JsonObject();
                o.addProperty("clientId", b.clientId());
                o.addProperty("status", b.status());
                a.add(o);
            }
        }
        return a;
    }

    synchronized JsonArray subCentres(String userId) {
        JsonArray a = new JsonArray();
        for (Facility f : hcfsOf(byUserId(userId))) {
            for (String[] s : f.subCentres) {
                JsonObject o = new JsonObject();
                o.addProperty("name", s[1]);
                o.addProperty("hcfId", f.clientId);
                o.addProperty("code", s[0]);
                a.add(o);
            }
        }
        return a;
    }

    synchronized JsonArray towns(String userId, String district) {
        JsonArray a = new JsonArray();
        boolean all = district == null || district.isEmpty() || district.equals("0");
        for (Town t : townsOf(byUserId(userId))) {
            if (all || t.districtId().equals(district)) {
                JsonObject o = new JsonObject();
                o.addProperty("townName", t.townName());
                o.addProperty("townId", t.townId());
                o.addProperty("districtId", t.districtId());
                o.addProperty("routeId", t.routeId());
                o.addProperty("routeName", routes.get(t.routeId()));
                a.add(o);
            }
        }
        return a;
    }

    synchronized JsonArray districts(String userId) {
        Set<String> ids = new LinkedHashSet<>();
        for (Town t : townsOf(byUserId(userId))) {
            ids.add(t.districtId());
        }
        JsonArray a = new JsonArray();
        for (String id : ids) {
            JsonObject o = new JsonObject();
            o.addProperty("districtId", id);
            o.addProperty("districtName", districts.get(id));
            a.add(o);
        }
        return a;
    }

    synchronized JsonArray clients(String userId) {
        JsonArray a = new JsonArray();
        for (Facility f : hcfsOf(byUserId(userId))) {
            Town t = towns.get(f.townId);
            JsonObject o = new JsonObject();
            o.addProperty("clientId", f.clientId);
            o.addProperty("name", f.name);
            o.addProperty("districtId", t.districtId());
            o.addProperty("townId", f.townId);
            o.addProperty("routeId", t.routeId());
            o.addProperty("cordinates", f.cordinates);
            a.add(o);
        }
        return a;
    }

    synchronized JsonArray routes(String userId) {
        JsonArray a = new JsonArray();
        for (String id : routesOf(byUserId(userId))) {
            JsonObject o = new JsonObject();
            o.addProperty("routeId", id);
            o.addProperty("routeName", routes.get(id));
            a.add(o);
        }
        return a;
    }

    /** mobile/GetDisttTownRouteMobile: one row per town; "name" is the district's name. */
    synchronized JsonArray districtTownRoute(String userId) {
        JsonArray a = new JsonArray();
        for (Town t : townsOf(byUserId(userId))) {
            JsonObject o = new JsonObject();
            o.addProperty("townId", t.townId());
            o.addProperty("townName", t.townName());
            o.addProperty("routeId", t.routeId());
            o.addProperty("routeName", routes.get(t.routeId()));
            o.addProperty("districtId", t.districtId());
            o.addProperty("name", districts.get(t.districtId()));
            a.add(o);
        }
        return a;
    }

    synchronized JsonArray tripNames() {
        JsonArray a = new JsonArray();
        for (Trip t : trips) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", t.id());
            o.addProperty("NAME", t.name());
            a.add(o);
        }
        return a;
    }

    /** CBWTFMaster/GetAssignDaysForMobile: every weekday "1".."7" of each route, "0" where no trip runs. */
    synchronized JsonArray assignDays(String facilityCode) {
        JsonArray a = new JsonArray();
        for (String routeId : routesOf(byCode(facilityCode))) {
            Map<String, String> days = routeDays.getOrDefault(routeId, Map.of());
            for (int day = 1; day <= 7; day++) {
                JsonObject o = new JsonObject();
                o.addProperty("routeId", routeId);
                o.addProperty("days", String.valueOf(day));
                o.addProperty("TripSheduleId", days.getOrDefault(String.valueOf(day), "0"));
                a.add(o);
            }
        }
        return a;
    }

    /** CBWTFMaster/GetFullTripsClientsForMobile: the ordered HCFs of each trip on the facility's routes. */
    synchronized JsonArray fullTripsClients(String facilityCode) {
        JsonArray a = new JsonArray();
        Account account = byCode(facilityCode);
        Set<String> own = routesOf(account);
        for (Trip t : trips) {
            if (!own.contains(t.routeId())) {
                continue;
            }
            int sno = 0;
            for (String clientId : t.clients()) {
                Facility f = facilities.get(clientId);
                if (f == null || !account.hcfs.contains(clientId)) {
                    continue;
                }
                sno++;
                JsonObject o = new JsonObject();
                o.addProperty("id", t.id() + "-" + sno);
                o.addProperty("sno", String.valueOf(sno));
                o.addProperty("clientId", f.clientId);
                o.addProperty("name", f.name);
                o.addProperty("tripScheduleId", t.id());
                o.addProperty("cordinates", f.cordinates);
                o.addProperty("routeId", t.routeId());
                a.add(o);
            }
        }
        return a;
    }

    /** CBWTFMaster/GetFullRouteClientsForMobile: the ordered HCFs of each of the facility's routes. */
    synchronized JsonArray fullRouteClients(String facilityCode) {
        JsonArray a = new JsonArray();
        Account account = byCode(facilityCode);
        for (String routeId : routesOf(account)) {
            int sno = 0;
            for (String clientId : routeLists.getOrDefault(routeId, List.of())) {
                Facility f = facilities.get(clientId);
                if (f == null || !account.hcfs.contains(clientId)) {
                    continue;
                }
                sno++;
                JsonObject o = new JsonObject();
                o.addProperty("id", routeId + "-" + sno);
                o.addProperty("routeId", routeId);
                o.addProperty("sno", String.valueOf(sno));
                o.addProperty("clientId", f.clientId);
                o.addProperty("cordinates", f.cordinates);
                o.addProperty("name", f.name);
                a.add(o);
            }
        }
        return a;
    }

    /** mobile/ReceiveBag: keeps each collection once, however often it is resent. */
    synchronized JsonObject receiveBags(JsonElement body) {
        List<Collection> received = new ArrayList<>();
        for (JsonObject c : objects(body)) {
            List<Bag> bags = new ArrayList<>();
            JsonArray details = c.has("weightDetails") && c.get("weightDetails").isJsonArray()
                    ? c.getAsJsonArray("weightDetails") : new JsonArray();
            for (JsonElement e : details) {
                JsonObject b = e.getAsJsonObject();
                bags.add(new Bag(b.get("colour").getAsInt(), str(b, "weight"), str(b, "barcode"), str(b, "flBCL"),
                        b.get("mode").getAsInt()));
            }
            Collection col = new Collection(str(c, "uid"), hcfCode(str(c, "clientId")), str(c, "facilityId"),
                    str(c, "imeiCode"), str(c, "collectionDate"), str(c, "location"), str(c, "collectionType"),
                    str(c, "appVer"), Collections.unmodifiableList(bags), Instant.now(clock));
            received.add(col);
        }
        int added = 0;
        int again = 0;
        for (Collection col : received) {
            String key = col.uid() + "\n" + col.clientId() + "\n" + col.collectionDate();
            if (collections.putIfAbsent(key, col) == null) {
                added++;
            } else {
                again++;
            }
        }
        JsonObject o = result(true, "Data saved successfully");
        o.addProperty("messageNew", added + " collection(s) saved, " + again + " already received");
        return o;
    }

    /** mobile/getBarcodeHistoryForMobile: the full barcodes received for the facility, with their stages. */
    synchronized JsonArray barcodeHistory(String facilityCode, String roleId) {
        Account account = byCode(facilityCode);
        Map<String, Set<String>> stages = new LinkedHashMap<>();
        if (account != null) {
            for (Collection c : collections.values()) {
                if (!belongs(c, account)) {
                    continue;
                }
                String stage = stage(c.collectionType());
                for (Bag b : c.bags()) {
                    if (b.flBCL() != null && !b.flBCL().isEmpty()) {
                        Set<String> s = stages.computeIfAbsent(b.flBCL(), k -> new TreeSet<>());
                        if (!stage.isEmpty()) {
                            s.add(stage);
                        }
                    }
                }
            }
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Set<String>> e : stages.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("barcode", e.getKey());
            o.addProperty("status", String.join("", e.getValue()));
            a.add(o);
        }
        return a;
    }

    /** ReportCBWTF/GetHcfDate: an HCF's collections in the date range, one row per collection time; null if unknown. */
    synchronized JsonObject report(String dateFrom, String dateTo, String clientId, String facilityCode) {
        Account account = byCode(facilityCode);
        Facility f = facilities.get(hcfCode(clientId));
        LocalDate from = parseDate(dateFrom);
        LocalDate to = parseDate(dateTo);
        if (account == null || f == null || from == null || to == null) {
            return null;
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<LocalDateTime, List<Bag>> e : grouped(f.clientId, account, from, to, false).entrySet()) {
            double[] w = new double[7];
            int[] n = new int[7];
            for (Bag b : e.getValue()) {
                if (b.colour() >= 0 && b.colour() <= 6) {
                    n[b.colour()]++;
                    w[b.colour()] += b.weightValue();
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("cTime", TIME.format(e.getKey()));
            d.addProperty("cbwtfDate", DATE.format(e.getKey()));
            String[] names = {"yellow", "red", "blue", "white", "cyto", "others", "empty"};
            for (int i = 0; i < names.length; i++) {
                d.addProperty(names[i] + "Bag", n[i]);
                d.addProperty(names[i] + "Weight", round(w[i]));
            }
            data.add(d);
        }
        Town t = towns.get(f.townId);
        JsonObject o = new JsonObject();
        o.addProperty("categoryName", f.name);
        o.addProperty("clientId", f.clientId);
        o.addProperty("clientName", f.name);
        o.addProperty("town", t == null ? null : t.townName());
        o.add("data", data);
        return o;
    }

    /** mobile/GetPendingEndorsement: an HCF's received collections in the range that are not endorsed yet. */
    synchronized JsonArray pendingEndorsements(String clientId, String dateFrom, String dateTo) {
        JsonArray a = new JsonArray();
        String code = hcfCode(clientId);
        for (Map.Entry<LocalDateTime, List<Bag>> e : grouped(code, null, parseDate(dateFrom), parseDate(dateTo), true).entrySet()) {
            double[] w = new double[6];
            int[] n = new int[6];
            int total = 0;
            double totalWeight = 0;
            for (Bag b : e.getValue()) {
                if (b.colour() >= 0 && b.colour() <= 5) {
                    n[b.colour()]++;
                    w[b.colour()] += b.weightValue();
                }
                total++;
                totalWeight += b.weightValue();
            }
            JsonObject o = new JsonObject();
            o.addProperty("storeDate", DATE.format(e.getKey()));
            o.addProperty("storeTime", TIME.format(e.getKey()));
            String[] names = {"yellow", "red", "blue", "white", "cyto", "others"};
            for (int i = 0; i < names.length; i++) {
                o.addProperty(names[i] + "Bag", String.valueOf(n[i]));
                o.addProperty(names[i] + "Weight", String.valueOf(round(w[i])));
            }
            o.addProperty("totalBag", String.valueOf(total));
            o.addProperty("totalWeight", String.valueOf(round(totalWeight)));
            a.add(o);
        }
        return a;
    }

    /** Mobile/Endorse: records each endorsement once; an endorsed collection leaves the pending list. */
    synchronized JsonObject endorse(JsonElement body) {
        for (JsonObject e : objects(body)) {
            Endorsement en = new Endorsement(hcfCode(str(e, "clientId")), str(e, "collectionDate"), str(e, "collectionTime"),
                    str(e, "endorsedDate"), str(e, "endorsedTime"), Instant.now(clock));
            endorsements.putIfAbsent(endorsementKey(en.clientId(), en.collectionDate(), en.collectionTime()), en);
        }
        return result(true, "Endorsed successfully");
    }

    /** Mobile/SentManifestMail: the outbox. */
    synchronized JsonObject sendMail(JsonElement body) {
        List<JsonObject> list = objects(body);
        for (JsonObject m : list) {
            mails.add(m.deepCopy());
        }
        return result(true, list.size() + " mail(s) sent");
    }

    /** Home/UploadFilesForManifest: keeps the file under the facility code its name starts with. */
    synchronized JsonObject upload(String fileName, byte[] content) {
        if (fileName == null || content == null) {
            return result(false, "No file in part FileUpload");
        }
        int end = 0;
        while (end < fileName.length() && Character.isDigit(fileName.charAt(end))) {
            end++;
        }
        uploadedFiles.add(new UploadedFile(fileName, fileName.substring(0, end), content, Instant.now(clock)));
        return result(true, "File uploaded");
    }

    /** mobile/hcfLocation: the HCF's new coordinates, carried by later facility lists. */
    synchronized JsonObject saveLocation(JsonElement body) {
        JsonObject o = body.getAsJsonObject();
        Facility f = facilities.get(hcfCode(str(o, "clientId")));
        if (f == null) {
            return result(false, "Unknown HCF");
        }
        f.cordinates = str(o, "cordinates");
        locations.add(new LocationUpdate(f.clientId, f.cordinates, Instant.now(clock)));
        return result(true, "Location saved");
    }

    /** mobile/savemobilepassword: the next log-in uses the new password; null for an unknown user. */
    synchronized JsonObject changePassword(String userId, String password) {
        Account a = byUserId(userId);
        if (a == null || password == null || password.isEmpty()) {
            return null;
        }
        a.password = password;
        return result(true, "Password changed");
    }

    // ---------------------------------------------------------------- helpers

    /** Bags of one HCF per collection minute, in time order; dates outside [from, to] left out (a null bound is open). */
    private Map<LocalDateTime, List<Bag>> grouped(String clientId, Account account, LocalDate from, LocalDate to,
                                                  boolean pendingOnly) {
        Map<LocalDateTime, List<Bag>> groups = new TreeMap<>();
        for (Collection c : collections.values()) {
            LocalDateTime at = parseDateTime(c.collectionDate());
            if (at == null || !c.clientId().equals(clientId) || (account != null && !belongs(c, account))
                    || (from != null && at.toLocalDate().isBefore(from)) || (to != null && at.toLocalDate().isAfter(to))) {
                continue;
            }
            if (pendingOnly && endorsements.containsKey(endorsementKey(clientId, DATE.format(at), TIME.format(at)))) {
                continue;
            }
            groups.computeIfAbsent(at, k -> new ArrayList<>()).addAll(c.bags());
        }
        return groups;
    }

    /** A collection belongs to an account when its HCF is one of the account's and it came from the same facility. */
    private static boolean belongs(Collection c, Account a) {
        return a.hcfs.contains(c.clientId())
                && (c.facilityId() == null || c.facilityId().isEmpty() || c.facilityId().equals(a.facilityId));
    }

    /** "1" (sub-centre) or "2" (store) when the collection type names exactly one of these stages, else "". */
    private static String stage(String collectionType) {
        if (collectionType == null) {
            return "";
        }
        boolean one = collectionType.contains("1");
        boolean two = collectionType.contains("2");
        return one == two ? "" : (one ? "1" : "2");
    }

    private static String endorsementKey(String clientId, String date, String time) {
        LocalDate d = parseDate(date);
        LocalTime t = parseTime(time);
        return clientId + "\n" + (d == null ? date : DATE.format(d)) + "\n" + (t == null ? time : TIME.format(t));
    }

    /** A 6-digit HCF code; the app sends it as a number, which drops leading zeros. */
    private static String hcfCode(String clientId) {
        if (clientId == null) {
            return null;
        }
        String s = clientId.trim();
        if (s.endsWith(".0")) {
            s = s.substring(0, s.length() - 2);
        }
        if (!s.isEmpty() && s.length() < 6 && s.chars().allMatch(Character::isDigit)) {
            s = "0".repeat(6 - s.length()) + s;
        }
        return s;
    }

    static LocalDate parseDate(String text) {
        if (text == null || text.isBlank()) {
            return null;
        }
        String t = text.trim();
        for (String candidate : new String[]{t, t.split("[ T]")[0]}) {
            for (DateTimeFormatter f : DATE_INPUTS) {
                try {
                    return LocalDate.parse(candidate, f);
                } catch (DateTimeParseException ignored) {
                    // next format
                }
            }
        }
        return null;
    }

    static LocalTime parseTime(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim().toUpperCase(Locale.ROOT);
        boolean pm = t.endsWith("PM");
        boolean am = t.endsWith("AM");
        String[] p = t.replace("AM", "").replace("PM", "").trim().split(":");
        try {
            int h = Integer.parseInt(p[0].trim());
            int m = p.length > 1 ? Integer.parseInt(p[1].trim()) : 0;
            if (pm && h < 12) {
                h += 12;
            } else if (am && h == 12) {
                h = 0;
            }
            return LocalTime.of(h, m);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static LocalDateTime parseDateTime(String text) {
        LocalDate d = parseDate(text);
        if (d == null) {
            return null;
        }
        String[] parts = text.trim().split("[ T]", 2);
        LocalTime t = parts.length > 1 ? parseTime(parts[1]) : LocalTime.MIDNIGHT;
        return t == null ? null : LocalDateTime.of(d, t);
    }

    private Account byUserName(String userName) {
        for (Account a : accounts) {
            if (a.userName.equalsIgnoreCase(String.valueOf(userName))) {
                return a;
            }
        }
        return null;
    }

    private Account byUserId(String userId) {
        for (Account a : accounts) {
            if (String.valueOf(a.userId).equals(userId == null ? null : userId.trim())) {
                return a;
            }
        }
        return null;
    }

    private Account byCode(String code) {
        for (Account a : accounts) {
            if (a.code.equals(code == null ? null : code.trim())) {
                return a;
            }
        }
        return null;
    }

    private List<Facility> hcfsOf(Account a) {
        List<Facility> list = new ArrayList<>();
        if (a != null) {
            for (String id : a.hcfs) {
                Facility f = facilities.get(id);
                if (f != null) {
                    list.add(f);
                }
            }
        }
        return list;
    }

    private List<Town> townsOf(Account a) {
        Set<String> ids = new HashSet<>();
        for (Facility f : hcfsOf(a)) {
            ids.add(f.townId);
        }
        List<Town> list = new ArrayList<>();
        for (Town t : towns.values()) {
            if (ids.contains(t.townId())) {
                list.add(t);
            }
        }
        return list;
    }

    private Set<String> routesOf(Account a) {
        Set<String> ids = new LinkedHashSet<>();
        for (Town t : townsOf(a)) {
            ids.add(t.routeId());
        }
        return ids;
    }

    private static JsonObject result(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", success);
        o.addProperty("message", message);
        return o;
    }

    private static List<JsonObject> objects(JsonElement body) {
        List<JsonObject> list = new ArrayList<>();
        if (body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                list.add(e.getAsJsonObject());
            }
        } else {
            list.add(body.getAsJsonObject());
        }
        return list;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<String> strings(JsonArray a) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : a) {
            list.add(e.getAsString());
        }
        return list;
    }

    private static double round(double v) {
        return Math.round(v * 1000.0) / 1000.0;
    }
}
