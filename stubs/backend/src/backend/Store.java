// Stand-in for the courier app's backend, written for tests and local runs.
package backend;

import static backend.Json.*;
import com.google.gson.*;
import java.time.*;
import java.util.*;

/**
 * The stand-in's data and every operation its routes perform. Rows are Gson objects whose keys are
 * the JSON names the app reads, so replies are (copies of) stored rows. Passwords live apart from
 * the rows and are never sent. Not thread-safe: BackendServer calls it under one lock.
 */
public final class Store {

  /** A logged-in caller: a customer, or a staff user. */
  static final class Session {
    final String token;
    final boolean staff;
    final long id;
    JsonObject device;
    Session(String token, boolean staff, long id, JsonObject device) {
      this.token = token; this.staff = staff; this.id = id; this.device = device;
    }
  }

  public JsonObject company = new JsonObject(), settings = new JsonObject(), failureReasons = new JsonObject();
  public final List<JsonObject> villages = new ArrayList<>(), parcelTypes = new ArrayList<>(), hubs = new ArrayList<>(),
      shelves = new ArrayList<>(), pricingLists = new ArrayList<>(), users = new ArrayList<>(),
      customers = new ArrayList<>(), books = new ArrayList<>(), packages = new ArrayList<>(),
      reports = new ArrayList<>(), notifications = new ArrayList<>(), failureNotes = new ArrayList<>(), exceptionLogs = new ArrayList<>();
  final Map<String, String> passwords = new HashMap<>();   // "U<id>" staff, "C<id>" customers
  final Map<String, Session> sessions = new HashMap<>();
  final Map<String, Docs.Doc> docs = new HashMap<>();
  long lastId = 1000;   // seed ids stay below this

  long nextId() { return ++lastId; }

  // ------------------------------------------------------------------ statuses

  /** Admin status name, customer status, English label, Arabic label, track-node type. */
  static final String[][] STATUSES = {
    {"DRAFT", "DRAFT", "Draft", "مسودة", "Pending"},
    {"PENDING_CUSTOMER_CARE_APPROVAL", "PENDING", "Waiting for approval", "بانتظار الموافقة", "Pending"},
    {"APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER", "BEING_PROCESSED", "Approved, waiting for dispatch", "تمت الموافقة وبانتظار التوزيع", "Pending"},
    {"ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL", "BEING_PROCESSED", "Assigned to a driver", "تم التعيين لسائق", "Pending"},
    {"REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT", "BEING_PROCESSED", "Rejected by the driver", "رفضها السائق", "Pending"},
    {"ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP", "BEING_PROCESSED", "Waiting for pickup", "بانتظار الاستلام من المرسل", "Pending"},
    {"SCANNED_BY_DRIVER_AND_IN_CAR", "IN_PROGRESS", "Out for delivery", "مع السائق", "Intransit"},
    {"SCANNED_BY_HANDLER_AND_UNLOADED", "IN_PROGRESS", "Arrived at the hub", "وصلت المستودع", "Intransit"},
    {"MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY", "IN_PROGRESS", "On a shelf in the hub", "على الرف في المستودع", "Intransit"},
    {"OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT", "IN_PROGRESS", "Issue under review", "قيد المراجعة", "Intransit"},
    {"TRANSFERRED_OUT", "IN_PROGRESS", "Transferred to a partner", "تم التحويل لشريك", "Intransit"},
    {"DELAYED", "IN_PROGRESS", "Delayed", "متأخرة", "Intransit"},
    {"POSTPONED_DELIVERY", "POSTPONED", "Delivery postponed", "تم تأجيل التسليم", "Intransit"},
    {"DELIVERED_TO_RECIPIENT", "DELIVERED", "Delivered", "تم التسليم", "Delivered"},
    {"PARTIALLY_DELIVERED", "DELIVERED", "Partially delivered", "تم التسليم جزئيا", "Delivered"},
    {"COD_RECEIVED_BY_ACCOUNTANT", "DELIVERED", "COD received by the accountant", "استلم المحاسب التحصيل", "CODdelivered"},
    {"COD_SORTED_BY_ACCOUNTANT", "DELIVERED", "COD sorted", "تم فرز التحصيل", "CODdelivered"},
    {"COD_OUT_OF_ACCOUNTANT_CUSTODY", "DELIVERED", "COD ready for the customer", "التحصيل جاهز للتسليم", "CODdelivered"},
    {"COMPLETED", "COMPLETED", "Completed", "مكتملة", "CODdelivered"},
    {"RETURNED_BY_RECIPIENT", "RETURNED", "Returned by the recipient", "مرتجعة من المستلم", "Intransit"},
    {"FAILED", "FAILED", "Delivery failed", "فشل التسليم", "Intransit"},
    {"CANCELLED", "CANCELLED", "Cancelled", "ملغاة", "Pending"},
    {"SWAPPED", "SWAPPED", "Swapped", "تم التبديل", "Delivered"},
    {"BROUGHT", "BROUGHT", "Brought", "تم الإحضار", "Delivered"},
  };
  static final List<String> ROLES = List.of("CUSTOMER_CARE", "DRIVER", "HANDLER", "ADMIN", "ACCOUNTANT",
      "OPERATION_MANAGER", "HUB_MANAGER", "DISPATCHER", "ACCOUNTING_MANAGER", "CLERK");
  static final List<String> COD_TYPES = List.of("READY", "AT_HAND", "FUTURE", "WITH_CUSTOMER");
  static final Set<String> CUSTOMER_EDITABLE = Set.of("DRAFT", "PENDING", "BEING_PROCESSED");
  static final Set<String> CLOSED = Set.of("DELIVERED", "COMPLETED", "CANCELLED", "RETURNED", "RETURNED_AND_RECEIVED");

  static String[] status(String name) {
    for (String[] s : STATUSES) if (s[0].equals(name)) return s;
    throw bad("Unknown status " + name);
  }

  /** Customer COD report type (CODTypes) of a package; null when it carries no COD any more. */
  static String codStage(JsonObject p) {
    switch (nz(str(p, "status"))) {
      case "COMPLETED": return "WITH_CUSTOMER";
      case "COD_OUT_OF_ACCOUNTANT_CUSTODY": return "READY";
      case "DELIVERED_TO_RECIPIENT": case "PARTIALLY_DELIVERED": case "COD_RECEIVED_BY_ACCOUNTANT":
      case "COD_SORTED_BY_ACCOUNTANT": case "SWAPPED": case "BROUGHT": return "AT_HAND";
      case "CANCELLED": case "RETURNED_BY_RECIPIENT": case "DRAFT": return null;
      default: return "FUTURE";
    }
  }

  /** Sets a status, appends its track node and tells the owning customer. */
  void setStatus(JsonObject p, String name, LocalDateTime when) {
    String[] s = status(name);
    put(p, "status", name);
    put(p, "customerStatusType", s[1]);
    put(p, "lastStatusDate", iso(when));
    p.getAsJsonArray("trackNodes").add(o("name", s[2], "arabicName", s[3], "deliveryDate", iso(when), "isArrived", true, "type", s[4]));
    notify("C" + lng(p, "customerId"), "Shipment " + str(p, "barcode"), s[2], str(p, "barcode"), when);
  }

  // ------------------------------------------------------------------ lookups and helpers

  static JsonObject byId(List<JsonObject> rows, Long id) {
    if (id != null) for (JsonObject r : rows) if (id.equals(lng(r, "id")) && !isTrue(r, "isDeleted")) return r;
    return null;
  }

  static JsonObject need(List<JsonObject> rows, Long id, String what) {
    JsonObject r = byId(rows, id);
    if (r == null) throw notFound(what + " " + id + " was not found");
    return r;
  }

  static <T> List<T> slice(List<T> rows, Integer page, Integer size, int defSize) {
    long ps = size == null || size < 1 ? defSize : Math.min(size, 1000);
    long from = ((page == null || page < 1 ? 1 : page) - 1L) * ps;
    return from >= rows.size() ? List.of() : rows.subList((int) from, (int) Math.min(rows.size(), from + ps));
  }

  static JsonObject listReply(String key, List<JsonObject> all, Integer page, Integer size, int defSize) {
    return o(key, array(slice(all, page, size, defSize)), "totalRecordsNo", all.size());
  }

  static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject r) -> lng(r, "id")).reversed();

  static double sum(List<JsonObject> rows, String key) { return round2(rows.stream().mapToDouble(p -> num(p, key)).sum()); }

  JsonObject user(Session s) { return need(users, s.id, "User"); }
  JsonObject customer(Session s) { return need(customers, s.id, "Customer"); }
  String newToken() { return UUID.randomUUID().toString().replace("-", ""); }

  /** Keeps fullName ("" prefix) or senderName/receiverName and the first/middle/last names consistent. */
  static void fillNames(JsonObject r, String prefix) {
    String full = str(r, prefix.isEmpty() ? "fullName" : prefix + "Name");
    String[] keys = prefix.isEmpty() ? new String[] {"firstName", "middleName", "lastName"}
        : new String[] {prefix + "FirstName", prefix + "MiddleName", prefix + "LastName"};
    if (!blank(full)) {
      String[] w = full.trim().split("\\s+");
      put(r, keys[0], w[0]);
      put(r, keys[1], w.length > 2 ? String.join(" ", Arrays.copyOfRange(w, 1, w.length - 1)) : null);
      put(r, keys[2], w.length > 1 ? w[w.length - 1] : "");
    } else if (prefix.isEmpty() && !blank(str(r, "firstName"))) {
      put(r, "fullName", (str(r, "firstName") + " " + nz(str(r, "middleName")) + " " + nz(str(r, "lastName"))).replaceAll("\\s+", " ").trim());
    }
  }

  // ------------------------------------------------------------------ addresses and prices

  /** A full Address from a request address, its village looked up by id; null when none is given. */
  JsonObject address(JsonObject in, boolean required) {
    if (in == null) {
      if (required) throw bad("The address is required");
      return null;
    }
    Long vid = lng(in, "villageID"), id = lng(in, "id");
    JsonObject v = byId(villages, vid);
    if (v == null) throw bad(vid == null ? "Pick a village for the address" : "Unknown village " + vid);
    return o("id", id != null ? id : nextId(), "addressLine1", nz(str(in, "addressLine1")),
        "addressLine2", str(in, "addressLine2"),
        "village", str(v, "name"), "villageName", str(v, "name"), "villageID", vid,
        "city", str(v, "cityName"), "cityName", str(v, "cityName"), "cityID", lng(v, "cityID"),
        "region", str(v, "regionName"), "regionName", str(v, "regionName"), "regionID", lng(v, "regionID"),
        "country", "Palestine");
  }

  static String addressText(JsonObject a) {
    if (a == null) return "";
    String s = nz(str(a, "village")) + " - " + nz(str(a, "city")) + " - " + nz(str(a, "region"));
    return blank(str(a, "addressLine1")) ? s : s + ", " + str(a, "addressLine1");
  }

  /** A region id; else the fallback's region. */
  Long regionOf(Long id, JsonObject fallbackAddress) {
    if (id != null) for (JsonObject v : villages) if (id.equals(lng(v, "regionID"))) return id;
    return lng(fallbackAddress, "regionID");
  }

  /** The customer's pricing list: a special price for the region pair, else same/other region price; plus the parcel type's extra. */
  double price(JsonObject cust, Long origin, Long dest, Long parcelType) {
    JsonObject list = byId(pricingLists, lng(cust, "pricingListId"));
    if (list == null) list = pricingLists.get(0);
    double p = origin != null && origin.equals(dest) ? num(list, "sameRegionPrice") : num(list, "otherRegionPrice");
    if (list.has("prices")) for (JsonElement e : list.getAsJsonArray("prices")) {
      JsonObject x = e.getAsJsonObject();
      if (Objects.equals(lng(x, "originRegionId"), origin) && Objects.equals(lng(x, "destinationRegionId"), dest)) p = num(x, "price");
    }
    JsonObject t = byId(parcelTypes, parcelType);
    return round2(p + (t == null ? 0 : num(t, "extraCost")));
  }

  JsonObject cost(JsonObject cust, JsonObject b) {
    Long dest = lng(b, "destinationRegionId");
    if (dest == null) throw bad("destinationRegionId is required");
    Long origin = regionOf(lng(b, "originRegionId"), obj(defaultBook(cust), "address"));
    return o("cost", price(cust, origin, regionOf(dest, null), lng(b, "parcelTypeId")));
  }

  // ------------------------------------------------------------------ auth and sign-up

  JsonObject login(boolean staff, JsonObject b) {
    String email = str(b, "email"), password = str(b, "password");
    if (blank(email) || blank(password)) throw bad("Email and password are required");
    Long companyId = lng(b, "companyId");
    if (companyId != null && !companyId.equals(lng(company, "id"))) throw bad("Unknown company " + companyId);
    JsonObject who = (staff ? users : customers).stream()
        .filter(r -> !isTrue(r, "isDeleted") && email.trim().equalsIgnoreCase(str(r, "email"))).findFirst().orElse(null);
    if (who == null || !password.equals(passwords.get((staff ? "U" : "C") + lng(who, "id"))))
      throw new ApiError(401, "Wrong email or password");
    if (!staff && str(who, "verificationDate") == null)
      throw new ApiError(403, "Your account is waiting for verification by the company");
    String token = newToken();
    JsonObject device = obj(b, "device"), reply = o("authToken", token, "refreshToken", newToken(), "message", "Logged in");
    sessions.put(token, new Session(token, staff, lng(who, "id"), device));
    if (staff) {
      JsonObject u = who.deepCopy();
      adminInfo().entrySet().forEach(m -> u.add(m.getKey(), m.getValue()));
      put(u, "andoidAdminAppMinVersion", str(settings, "adminMinVersion"));
      reply.add("user", u);
    } else reply.add("customer", who.deepCopy());
    if (device != null) reply.add("device", device.deepCopy());
    return reply;
  }

  /** The live session of a token, or null (also when its account was deleted meanwhile). */
  Session session(String token) {
    Session s = blank(token) ? null : sessions.get(token.trim());
    if (s != null && byId(s.staff ? users : customers, s.id) == null) { sessions.remove(s.token); return null; }
    return s;
  }

  JsonObject logout(Session s) { sessions.remove(s.token); return message("Logged out"); }

  JsonObject resetToken(Session s, JsonObject device) { s.device = device; return message("Notification token saved"); }

  /** A new customer, not verified: login is refused until a staff member verifies it. */
  JsonObject signUp(JsonObject b) {
    long id = nextId();
    JsonObject c = o("id", id, "fullName", str(b, "fullName"),
        "businessName", str(b, "businessName"), "registrationNumber", str(b, "registrationNumber"), "email", str(b, "email"),
        "phone", str(b, "phone"));
    if (blank(str(c, "fullName")) || blank(str(c, "email")) || blank(str(c, "phone")))
      throw bad("Name, email and mobile number are required");
    String pw = str(b, "password");
    c.add("address", address(obj(b, "address"), true));
    fillNames(c, "");
    for (Object[] kv : new Object[][] {{"createdDate", now()}, {"pricingListId", lng(pricingLists.get(0), "id")},
        {"isShowSenderAddressInPackageReport", false}, {"isAutoApprovePackages", false}, {"isDeleted", false},
        {"companyId", lng(company, "id")}}) put(c, (String) kv[0], kv[1]);
    customers.add(c);
    passwords.put("C" + id, pw);
    addBook(id, "SENDER", c, obj(c, "address"));
    notifyOffice("New sign-up request", str(c, "fullName") + " asked for an account", null);
    JsonObject r = message("Account created; the company will verify it");
    put(r, "id", id);
    return r;
  }

  // ------------------------------------------------------------------ reference data

  JsonObject companyInfo(String id) {
    if (!blank(id) && !id.trim().equals(str(company, "id")) && !id.trim().equalsIgnoreCase(str(company, "domain")))
      throw notFound("Unknown company " + id);
    return company.deepCopy();
  }

  JsonObject minVersion(boolean admin) { return o("version", str(settings, admin ? "adminMinVersion" : "customerMinVersion")); }

  JsonObject villages(String search, Integer page, Integer size) {
    String q = nz(search).trim();
    return listReply("data", villages.stream().filter(v -> q.isEmpty() || contains(str(v, "name"), q) || contains(str(v, "arabicName"), q)
        || contains(str(v, "cityName"), q) || contains(str(v, "regionName"), q)).toList(), page, size, 50);
  }

  JsonObject parcelTypes(Integer size) { return listReply("data", parcelTypes, 1, size, 50); }

  JsonObject hubs(Integer page, Integer size) { return listReply("hubs", hubs, page, size, 1000); }

  JsonObject shelves(long hubId, Integer page, Integer size) {
    need(hubs, hubId, "Hub");
    return listReply("data", shelves.stream().filter(s -> lng(s, "hubId") == hubId).toList(), page, size, 1000);
  }

  JsonObject pricingLists() {
    JsonObject r = listReply("data", pricingLists, 1, 1000, 1000);
    put(r, "page", 1);
    return r;
  }

  /** Company flags for the staff side, under both spellings the app uses. */
  JsonObject adminInfo() {
    boolean hide = isTrue(settings, "isHideDeliveredToSenderInChangeStatus"), attach = isTrue(settings, "isAllowAddingAttachment"),
        drafts = isTrue(settings, "isSupportAddingDraftPackagesByCustomers");
    return o("isHideDeliveredToSenderInChangeStatus", hide, "hideDeliveredToSenderInSingleOrBulkChangeStatusToNo", hide,
        "isAllowAddingAttachment", attach, "allowAddingAttachment", attach,
        "isSupportAddingDraftPackagesByCustomers", drafts, "supportAddingDraftPackagesByCustomers", drafts);
  }

  // ------------------------------------------------------------------ packages: reading

  static final String[] SEARCH_KEYS = {"barcode", "invoiceNumber", "receiverName", "receiverPhone", "receiverPhone2",
    "senderName", "senderPhone", "customerName", "notes", "description"};

  static boolean matches(JsonObject p, String q) {
    if (blank(q)) return true;
    for (String k : SEARCH_KEYS) if (contains(str(p, k), q.trim())) return true;
    return contains(addressText(obj(p, "destinationAddress")), q.trim());
  }

  /** A package as sent: staff notes are hidden from customers. */
  static JsonObject view(JsonObject p, boolean staff) {
    JsonObject v = p.deepCopy();
    if (!staff) v.remove("adminNotes");
    return v;
  }

  /** A package the caller may see: any for staff, own ones for a customer. */
  JsonObject ownPackage(Session s, long id) {
    JsonObject p = byId(packages, id);
    if (p == null || (!s.staff && !Objects.equals(lng(p, "customerId"), s.id))) throw notFound("Shipment " + id + " was not found");
    return p;
  }

  List<JsonObject> customerRows(Session s, LocalDate from, LocalDate to, String search) {
    return packages.stream().filter(p -> Objects.equals(lng(p, "customerId"), s.id) && inRange(str(p, "createdDate"), from, to)
        && matches(p, search)).sorted(NEWEST).toList();
  }

  JsonObject customerPackages(Session s, JsonObject b, String from, String to, String search, Integer page, Integer size) {
    List<String> wanted = new ArrayList<>();
    JsonElement e = get(b, "statuses");
    if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> wanted.add(x.getAsString()));
    boolean all = wanted.isEmpty() || wanted.contains("ALL");
    return listReply("data", customerRows(s, parseDate(from), parseDate(to), search).stream()
        .filter(p -> all || wanted.contains(str(p, "customerStatusType"))).map(p -> view(p, false)).toList(), page, size, 50);
  }

  /** Staff list filter: status (""/ALL = all; comma-separated allowed), dates, search, searchPhrase and field queries. */
  List<JsonObject> adminRows(JsonObject b, String from, String to, String search, String status) {
    List<String> wanted = new ArrayList<>();
    if (!blank(status) && !status.trim().equalsIgnoreCase("ALL") && !status.trim().equals("null"))
      for (String x : status.split(",")) wanted.add(status(x.trim())[0]);
    LocalDate f = parseDate(from), t = parseDate(to);
    List<JsonObject> queries = new ArrayList<>();
    JsonElement q = get(b, "searchQueryList");
    if (q != null && q.isJsonArray()) q.getAsJsonArray().forEach(x -> queries.add(x.getAsJsonObject()));
    return packages.stream().filter(p -> (wanted.isEmpty() || wanted.contains(str(p, "status"))) && inRange(str(p, "createdDate"), f, t)
        && matches(p, search) && matches(p, str(b, "searchPhrase")) && queries.stream().allMatch(x -> {
          String field = str(x, "fieldName"), value = str(x, "value");
          if (blank(field) || blank(value)) return true;
          if (!field.equals("receiverPhone")) return contains(str(p, field), value.trim());
          return contains(str(p, "receiverPhone"), value) || contains(str(p, "receiverPhone2"), value) || contains(str(p, "receiverPhone3"), value);
        })).sorted(NEWEST).toList();
  }

  JsonObject adminPackages(JsonObject b, String from, String to, String search, String status, Integer page, Integer size) {
    return listReply("pkgs", adminRows(b, from, to, search, status), page, size, 20);
  }

  JsonObject packageById(Session s, long id, boolean withCustomer) {
    JsonObject v = view(ownPackage(s, id), s.staff), c = byId(customers, lng(v, "customerId"));
    if (withCustomer && c != null) v.add("customer", c.deepCopy());
    return v;
  }

  /** Tracking by barcode: guests (null session) and staff see any shipment, a customer only their own. */
  JsonObject track(Session s, String barcode) {
    if (blank(barcode)) throw bad("Enter a barcode");
    JsonObject p = packages.stream().filter(x -> barcode.trim().equalsIgnoreCase(str(x, "barcode"))).findFirst().orElse(null);
    if (p == null || (s != null && !s.staff && !Objects.equals(lng(p, "customerId"), s.id)))
      throw notFound("No shipment has the barcode " + barcode.trim());
    return view(p, s != null && s.staff);
  }

  List<JsonObject> failureNotes(Session s, long id) {
    ownPackage(s, id);
    return failureNotes.stream().filter(n -> lng(n, "packageId") == id).map(JsonObject::deepCopy).toList();
  }

  // ------------------------------------------------------------------ packages: writing

  static final String[] PKG_FIELDS = {"senderName", "senderPhone", "senderPhone2", "businessSenderName", "receiverName",
    "receiverPhone", "receiverPhone2", "receiverPhone3", "businessReceiverName", "shipmentType", "serviceType", "cod",
    "invoiceNumber", "quantity", "notes", "isFragile", "isHazardousMaterial", "isNeedPackaging", "amountToCollect",
    "amountToPay", "description", "customerNotes", "phoneType", "isReceiverPayCost", "privateNotes", "expectedDeliveryDate"};
  static final JsonObject PKG_DEFAULTS = o("quantity", 1, "shipmentType", "COD", "serviceType", "STANDARD", "phoneType", "MOBILE",
      "cod", 0.0, "amountToCollect", 0.0, "amountToPay", 0.0, "isFragile", false, "isHazardousMaterial", false,
      "isNeedPackaging", false, "isReceiverPayCost", false);

  /** Copies the shipment fields of a request onto a package, resolves addresses, checks and prices it. */
  void applyFields(JsonObject p, JsonObject src, JsonObject origin, JsonObject dest, JsonObject cust, boolean creating) {
    for (String k : PKG_FIELDS) if (get(src, k) != null) p.add(k, get(src, k).deepCopy());
    Long pt = lng(src, "parcelTypeID");
    if (pt != null) {
      JsonObject t = byId(parcelTypes, pt);
      if (t == null) throw bad("Unknown parcel type " + pt);
      put(p, "parcelTypeID", pt);
      put(p, "parcelTypeName", str(t, "name"));
    }
    JsonObject sender = defaultBook(cust);
    if (origin != null) p.add("originAddress", address(origin, true));
    else if (creating) p.add("originAddress", obj(sender, "address").deepCopy());
    if (dest != null) p.add("destinationAddress", address(dest, true));
    if (!p.has("destinationAddress")) throw bad("The receiver's address is required");
    if (blank(str(p, "senderName"))) put(p, "senderName", str(sender, "fullName"));
    if (blank(str(p, "senderPhone"))) put(p, "senderPhone", str(sender, "phone1"));
    if (blank(str(p, "receiverName"))) throw bad("The receiver's name is required");
    if (blank(str(p, "receiverPhone"))) throw bad("The receiver's phone is required");
    PKG_DEFAULTS.entrySet().forEach(m -> { if (get(p, m.getKey()) == null) p.add(m.getKey(), m.getValue().deepCopy()); });
    put(p, "cod", round2(num(p, "cod")));
    if (lng(p, "quantity") < 1) throw bad("The item count must be at least 1");
    fillNames(p, "sender");
    fillNames(p, "receiver");
    put(p, "cost", price(cust, lng(obj(p, "originAddress"), "regionID"), lng(obj(p, "destinationAddress"), "regionID"), lng(p, "parcelTypeID")));
  }

  /** POST /api/ship/customer/request and /api/admin/ship/request: a new package with id, barcode and first track node. */
  JsonObject createShipment(Session s, JsonObject b) {
    JsonObject src = obj(b, "packageObj");
    JsonObject cust;
    if (s.staff) {
      Long cid = lng(src, "customerId");
      if (cid == null) throw bad("Pick the customer of the shipment");
      cust = need(customers, cid, "Customer");
    } else cust = customer(s);
    long id = nextId();
    JsonObject p = o("id", id, "barcode", String.format(Locale.ROOT, "163%09d", id), "customerId", lng(cust, "id"),
        "customerName", blank(str(cust, "businessName")) ? str(cust, "fullName") : str(cust, "businessName"), "createdDate", now());
    applyFields(p, src, obj(b, "originAddress"), obj(b, "destinationAddress"), cust, true);
    for (Object[] kv : new Object[][] {{"failuresNumber", 0}, {"isFailureResolved", false}, {"trackNodes", new JsonArray()}}) put(p, (String) kv[0], kv[1]);
    packages.add(p);
    setStatus(p, s.staff || isTrue(cust, "isAutoApprovePackages") ? "APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER"
        : "PENDING_CUSTOMER_CARE_APPROVAL", LocalDateTime.now());
    saveReceiverBook(lng(cust, "id"), p);
    if (!s.staff) notifyOffice("New shipment", str(p, "customerName") + " added shipment " + str(p, "barcode"), str(p, "barcode"));
    return o("message", "Shipment created", "id", id, "barcode", str(p, "barcode"));
  }

  JsonObject editShipment(Session s, long id, JsonObject b) {
    JsonObject p = ownPackage(s, id);
    if (b.size() == 0) throw bad("The shipment data is required");
    String cs = str(p, "customerStatusType");
    if (!s.staff && !CUSTOMER_EDITABLE.contains(cs)) throw bad("A shipment can no longer be edited once it is " + cs);
    if (s.staff && "COMPLETED".equals(cs)) throw bad("A completed shipment can not be edited");
    JsonObject copy = p.deepCopy();   // all checks run before the stored row changes
    applyFields(copy, b, obj(b, "originAddress"), obj(b, "destinationAddress"),
        need(customers, lng(p, "customerId"), "Customer"), false);
    copy.entrySet().forEach(m -> p.add(m.getKey(), m.getValue()));
    return o("message", "Shipment saved", "id", id, "barcode", str(p, "barcode"));
  }

  JsonObject cancel(Session s, long id) {
    JsonObject p = ownPackage(s, id);
    if (!CUSTOMER_EDITABLE.contains(str(p, "customerStatusType")))
      throw bad("A shipment can not be cancelled once it is " + str(p, "customerStatusType"));
    setStatus(p, "CANCELLED", LocalDateTime.now());
    return message("Shipment cancelled");
  }

  /** The note of a ResolveFailedShipmentRequestBody. */
  static String noteText(JsonObject b) {
    String t = str(b, "notes");
    if (blank(t)) throw bad("Write a note first");
    return t.trim();
  }

  void addFailureNote(JsonObject p, String author, String who, String note, LocalDateTime when) {
    failureNotes.add(o("id", nextId(), "packageId", lng(p, "id"), "createdDate", iso(when), "driverName", nz(who), "note", note, "author", author));
  }

  JsonObject resolve(Session s, long id, JsonObject b) {
    JsonObject p = ownPackage(s, id);
    if (!"FAILED".equals(str(p, "customerStatusType"))) throw bad("Only a failed shipment can be resolved");
    if (isTrue(p, "isFailureResolved")) throw bad("This failure is already resolved");
    String note = noteText(b);
    put(p, "isFailureResolved", true);
    addFailureNote(p, "CUSTOMER", str(customer(s), "fullName"), note, LocalDateTime.now());
    notifyOffice("Failure resolved", "Shipment " + str(p, "barcode") + ": " + note, str(p, "barcode"));
    return message("Resolution sent");
  }

  /** A COD change request, applied at once while the shipment is still open (the old amount is kept as previousCod). */
  JsonObject codChange(Session s, JsonObject b) {
    Long id = lng(b, "packageId");
    Double amount = dbl(b, "amount");
    if (id == null || amount == null) throw bad("The shipment and the new COD amount are required");
    JsonObject p = ownPackage(s, id);
    if (CLOSED.contains(str(p, "customerStatusType"))) throw bad("The COD of this shipment can no longer be changed");
    put(p, "previousCod", num(p, "cod"));
    put(p, "cod", round2(amount));
    notifyOffice("COD change", "Shipment " + str(p, "barcode") + " COD is now " + amount, str(p, "barcode"));
    return message("COD change saved");
  }

  /** Staff status change of one or many packages (PUT /api/admin/packages/change). */
  JsonObject changeStatus(Session s, JsonObject b) {
    List<Long> ids = ids(b, "ids");
    String name = str(b, "status");
    if (blank(name)) throw bad("Pick a status");
    String[] st = status(name);
    List<JsonObject> pkgs = new ArrayList<>();
    for (Long id : ids) pkgs.add(need(packages, id, "Shipment"));
    Long driverId = lng(b, "driverId"), hubId = lng(b, "hubId"), shelfId = lng(b, "shelfId");
    JsonObject driver = driverId == null ? null : driver(driverId), shelf = shelfId == null ? null : need(shelves, shelfId, "Shelf");
    if (shelf != null && hubId == null) hubId = lng(shelf, "hubId");
    if (shelf != null && !hubId.equals(lng(shelf, "hubId"))) throw bad("The shelf is not in the chosen hub");
    JsonObject hub = hubId == null ? null : need(hubs, hubId, "Hub");
    String reason = str(b, "failureReason"), notes = str(b, "notes");
    LocalDateTime delivery = parseDateTime(str(b, "deliveryDate"));
    LocalDateTime postpone = parseDateTime(str(b, "postponeDate"));
    Long attempts = lng(b, "numberOfAttempts");
    switch (name) {
      case "ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL", "REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT",
        "ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP", "SCANNED_BY_DRIVER_AND_IN_CAR" -> { if (driver == null) throw bad("Pick a driver"); }
      case "SCANNED_BY_HANDLER_AND_UNLOADED", "OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT" -> { if (hub == null) throw bad("Pick a hub"); }
      case "MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY" -> { if (shelf == null) throw bad("Pick a hub and a shelf"); }
      case "POSTPONED_DELIVERY" -> { if (postpone == null) throw bad("Pick the postponed delivery date"); }
      case "RETURNED_BY_RECIPIENT" -> {
        if (blank(reason)) throw bad("Pick a return reason");
        if (obj(failureReasons, "RETURN") != null && !obj(failureReasons, "RETURN").has(reason)) throw bad("Unknown return reason " + reason);
      }
      default -> { }
    }
    for (JsonObject p : pkgs)
      if ("COMPLETED".equals(str(p, "status"))) throw bad("Shipment " + str(p, "barcode") + " is completed and can not change");
    LocalDateTime when = LocalDateTime.now();
    Boolean receiverPays = bool(b, "isReceiverPaysCost");
    String statusNotes = !blank(str(b, "customerNotes")) ? str(b, "customerNotes") : notes;
    for (JsonObject p : pkgs) {
      if (driver != null) { put(p, "driverId", driverId); put(p, "driverName", str(driver, "fullName")); }
      if (hub != null) { put(p, "hubId", hubId); put(p, "hubName", str(hub, "name")); }
      if (shelf != null) { put(p, "shelfId", shelfId); put(p, "shelfName", str(shelf, "name")); }
      if (delivery != null) put(p, "deliveryDate", iso(delivery));
      if (postpone != null) put(p, "postponedDate", iso(postpone));
      if (!blank(statusNotes)) put(p, "statusNotes", statusNotes);
      if (receiverPays != null) put(p, "isReceiverPayCost", receiverPays);
      if (reason != null) { put(p, "failureReason", reason); put(p, "failureReasonText", reasonText(reason)); }
      setStatus(p, name, when);
      if (name.equals("RETURNED_BY_RECIPIENT") && delivery != null) put(p, "customerStatusType", "RETURNED_AND_RECEIVED");
      if (name.equals("FAILED") || isTrue(b, "isFailed")) {
        Long before = lng(p, "failuresNumber");
        put(p, "failuresNumber", Math.max((before == null ? 0 : before) + 1, attempts == null ? 0 : attempts));
        put(p, "isFailureResolved", false);
        addFailureNote(p, "DRIVER", str(driver != null ? driver : user(s), "fullName"),
            !blank(notes) ? notes : reason != null ? reasonText(reason) : st[2], when);
      }
    }
    return o("message", pkgs.size() + " shipment(s) changed to " + st[2], "count", pkgs.size());
  }

  JsonObject driver(long id) {
    JsonObject d = need(users, id, "Driver");
    if (!"DRIVER".equals(str(d, "role"))) throw bad(str(d, "fullName") + " is not a driver");
    return d;
  }

  String reasonText(String key) {
    for (var group : failureReasons.entrySet())
      if (group.getValue().isJsonObject() && group.getValue().getAsJsonObject().has(key)) return group.getValue().getAsJsonObject().get(key).getAsString();
    return key;
  }

  JsonObject postpone(long id, JsonObject b) {
    JsonObject p = need(packages, id, "Shipment");
    if (CLOSED.contains(str(p, "customerStatusType"))) throw bad("A shipment that is " + str(p, "customerStatusType") + " can not be postponed");
    Long driverId = lng(b, "carrierId");
    LocalDateTime date = parseDateTime(str(b, "postponeDate"));
    if (driverId == null || date == null) throw bad("Pick a driver and a date");
    put(p, "driverName", str(driver(driverId), "fullName"));
    put(p, "driverId", driverId);
    put(p, "postponedDate", iso(date));
    if (!blank(str(b, "notes"))) put(p, "statusNotes", str(b, "notes"));
    setStatus(p, "POSTPONED_DELIVERY", LocalDateTime.now());
    return message("Shipment postponed");
  }

  /** A staff note (kept as adminNotes, hidden from customers); on a failed package it is also a failure note. */
  JsonObject addNote(Session s, long id, JsonObject b) {
    JsonObject p = need(packages, id, "Shipment");
    String note = noteText(b), old = str(p, "adminNotes");
    put(p, "adminNotes", blank(old) ? note : old + "\n" + note);
    if ("FAILED".equals(str(p, "status"))) addFailureNote(p, "DRIVER", str(user(s), "fullName"), note, LocalDateTime.now());
    return message("Note added");
  }

  JsonObject swap(long id) {
    JsonObject p = need(packages, id, "Shipment");
    for (String k : new String[] {"Name", "Phone", "Phone2", "FirstName", "MiddleName", "LastName", "Address"}) {
      String a = (k.equals("Address") ? "origin" : "sender") + k, c = (k.equals("Address") ? "destination" : "receiver") + k;
      JsonElement x = p.remove(a), y = p.remove(c);
      if (y != null) p.add(a, y);
      if (x != null) p.add(c, x);
    }
    JsonElement x = p.remove("businessSenderName"), y = p.remove("businessReceiverName");
    if (y != null) p.add("businessSenderName", y);
    if (x != null) p.add("businessReceiverName", x);
    return message("Sender and receiver swapped");
  }

  JsonObject deletePackages(JsonObject b) {
    List<JsonObject> pkgs = new ArrayList<>();
    for (Long id : ids(b, "ids")) pkgs.add(need(packages, id, "Shipment"));
    for (JsonObject p : pkgs) if (lng(p, "massReportId") != null) throw bad("Shipment " + str(p, "barcode") + " is in a COD report");
    packages.removeAll(pkgs);
    failureNotes.removeIf(n -> pkgs.stream().anyMatch(p -> lng(p, "id").equals(lng(n, "packageId"))));
    return message(pkgs.size() + " shipment(s) deleted");
  }

  // ------------------------------------------------------------------ address books

  /** A book from a person-like row (fullName/phone1 or phone/businessName/email); the first sender book is the default. */
  JsonObject addBook(long customerId, String type, JsonObject who, JsonObject address) {
    boolean first = "SENDER".equals(type) && books.stream().noneMatch(x -> isSender(x, customerId));
    JsonObject a = o("id", nextId(), "customerId", customerId, "type", type, "isDefault", first, "fullName", str(who, "fullName"),
        "phone1", str(who, "phone1", "phone"), "businessName", str(who, "businessName"), "email", str(who, "email"),
        "address", address == null ? null : address.deepCopy());
    books.add(a);
    return a;
  }

  static boolean isSender(JsonObject book, long customerId) {
    return lng(book, "customerId") == customerId && "SENDER".equals(str(book, "type"));
  }

  /** The customer's default sender book; built from the profile when the customer has none. */
  JsonObject defaultBook(JsonObject cust) {
    long cid = lng(cust, "id");
    JsonObject any = null;
    for (JsonObject b : books) if (isSender(b, cid)) {
      if (isTrue(b, "isDefault")) return b;
      if (any == null) any = b;
    }
    return any != null ? any : o("fullName", str(cust, "fullName"), "phone1", str(cust, "phone"),
        "businessName", str(cust, "businessName"), "email", str(cust, "email"), "address", obj(cust, "address"));
  }

  /** Each shipment's receiver lands in the customer's receiver books (one per phone number). */
  void saveReceiverBook(long cid, JsonObject p) {
    JsonObject who = o("fullName", str(p, "receiverName"), "phone1", str(p, "receiverPhone"), "businessName", str(p, "businessReceiverName"));
    for (JsonObject b : books)
      if (lng(b, "customerId") == cid && "RECEIVER".equals(str(b, "type")) && Objects.equals(str(b, "phone1"), str(p, "receiverPhone"))) {
        who.entrySet().forEach(m -> b.add(m.getKey(), m.getValue()));
        b.add("address", obj(p, "destinationAddress").deepCopy());
        return;
      }
    addBook(cid, "RECEIVER", who, obj(p, "destinationAddress"));
  }

  JsonObject ownBook(Session s, long id) {
    JsonObject b = byId(books, id);
    if (b == null || lng(b, "customerId") != s.id) throw notFound("Address book " + id + " was not found");
    return b;
  }

  /** Checks a CreateAddressBookRequestBody and returns the fields to store. */
  JsonObject bookFields(JsonObject b) {
    if (blank(str(b, "fullName"))) throw bad("The name is required");
    if (blank(str(b, "phone1"))) throw bad("The mobile number is required");
    return o("fullName", str(b, "fullName"), "phone1", str(b, "phone1"), "businessName", str(b, "businessName"),
        "email", str(b, "email"), "address", address(obj(b, "address"), true));
  }

  JsonObject createBook(Session s, JsonObject b) {
    JsonObject f = bookFields(b);
    JsonObject a = addBook(s.id, "RECEIVER".equalsIgnoreCase(str(b, "type")) ? "RECEIVER" : "SENDER", f, obj(f, "address"));
    return o("message", "Address saved", "id", lng(a, "id"));
  }

  JsonObject editBook(Session s, long id, JsonObject b) {
    JsonObject book = ownBook(s, id);
    bookFields(b).entrySet().forEach(m -> book.add(m.getKey(), m.getValue()));
    return message("Address saved");
  }

  List<JsonObject> senderBooks(Session s, Integer page, Integer size) {
    return slice(books.stream().filter(b -> isSender(b, s.id)).sorted(Comparator.comparing((JsonObject b) -> !isTrue(b, "isDefault")))
        .toList(), page, size, 50);
  }

  List<JsonObject> receiverBooks(Session s, String search, Integer page, Integer size) {
    String q = nz(search).trim();
    return slice(books.stream().filter(b -> lng(b, "customerId") == s.id && "RECEIVER".equals(str(b, "type"))
        && (q.isEmpty() || contains(str(b, "fullName"), q) || contains(str(b, "phone1"), q) || contains(str(b, "businessName"), q)))
        .sorted(NEWEST).toList(), page, size, 50);
  }

  // ------------------------------------------------------------------ customer profile

  /** GetCustomerInfoResponse: the customer row plus every field that class declares non-null. */
  JsonObject customerInfo(Session s) {
    JsonObject c = customer(s), a = obj(c, "address"), r = c.deepCopy();
    for (String k : new String[] {"firstName", "lastName", "email", "phone", "fullName", "verificationDate", "createdDate", "imageUrl", "logo", "webhookUrl"})
      put(r, k, nz(str(c, k)));
    for (Object[] kv : new Object[][] {{"addressId", lng(a, "id")}, {"city", nz(str(a, "city"))}, {"hubId", lng(c, "hubId") == null ? 0 : lng(c, "hubId")},
        {"partnerId", 0}, {"companyId", lng(company, "id")}, {"isDeleted", false},
        {"packagesNo", packages.stream().filter(p -> Objects.equals(lng(p, "customerId"), s.id)).count()},
        {"isAutoApprovePackages", isTrue(c, "isAutoApprovePackages")},
        {"isShowSenderAddressInPackageReport", isTrue(c, "isShowSenderAddressInPackageReport")}}) put(r, (String) kv[0], kv[1]);
    return r;
  }

  JsonObject editProfile(Session s, JsonObject b) {
    JsonObject c = customer(s);
    if (blank(str(b, "phone"))) throw bad("The mobile number is required");
    JsonObject addr = address(obj(b, "address"), false);
    put(c, "phone", str(b, "phone"));
    if (!blank(str(b, "fullName"))) { put(c, "fullName", str(b, "fullName")); fillNames(c, ""); }
    if (get(b, "businessName") != null) put(c, "businessName", str(b, "businessName"));
    if (addr != null) c.add("address", addr);
    if (bool(b, "isShowSenderAddressInPackageReport") != null) put(c, "isShowSenderAddressInPackageReport", bool(b, "isShowSenderAddressInPackageReport"));
    return message("Profile saved");
  }

  JsonObject changeOwnPassword(Session s, JsonObject b) {
    if (!Objects.equals(passwords.get("C" + s.id), str(b, "oldPassword"))) throw bad("The old password is wrong");
    passwords.put("C" + s.id, str(b, "newPassword"));
    return message("Password changed");
  }

  // ------------------------------------------------------------------ dashboards

  JsonObject customerDashboard(Session s, String from, String to) {
    List<JsonObject> rows = customerRows(s, parseDate(from), parseDate(to), null);
    Map<String, Integer> n = new HashMap<>();
    Map<String, Double> cod = new HashMap<>();
    for (JsonObject p : rows) {
      n.merge(str(p, "customerStatusType"), 1, Integer::sum);
      if (codStage(p) != null) cod.merge(codStage(p), num(p, "cod"), Double::sum);
    }
    int delivered = n.getOrDefault("DELIVERED", 0) + n.getOrDefault("COMPLETED", 0);
    JsonObject r = o("allCount", rows.size(), "deliveredCount", delivered,
        "returnedCount", n.getOrDefault("RETURNED", 0) + n.getOrDefault("RETURNED_AND_RECEIVED", 0),
        "serviceLevel", rows.isEmpty() ? 100f : (float) round2(delivered * 100.0 / rows.size()));
    for (String[] k : new String[][] {{"pendingCount", "PENDING"}, {"processedCount", "BEING_PROCESSED"}, {"inProgressCount", "IN_PROGRESS"},
        {"cancelledCount", "CANCELLED"}, {"failedCount", "FAILED"}, {"postponedCount", "POSTPONED"}}) put(r, k[0], n.getOrDefault(k[1], 0));
    for (String[] k : new String[][] {{"futureCod", "FUTURE"}, {"codAtHand", "AT_HAND"}, {"readyToDeliverCod", "READY"},
        {"codWithCustomer", "WITH_CUSTOMER"}}) put(r, k[0], round2(cod.getOrDefault(k[1], 0.0)));
    return r;
  }

  /** Staff dashboard: each tile counts the status its drill-down opens; COD sums by accounting stage. */
  JsonObject adminDashboard(String from, String to) {
    LocalDate f = parseDate(from), t = parseDate(to);
    Map<String, Integer> n = new HashMap<>();
    Map<String, Double> cod = new HashMap<>();
    int total = 0;
    for (JsonObject p : packages) if (inRange(str(p, "createdDate"), f, t)) {
      total++;
      n.merge(str(p, "status"), 1, Integer::sum);
      cod.merge(str(p, "status"), num(p, "cod"), Double::sum);
    }
    JsonObject r = o("totalPackagesCount", total);
    for (String[] c : new String[][] {{"submittedCount", "PENDING_CUSTOMER_CARE_APPROVAL"},
        {"readyForDispatchingCount", "APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER"},
        {"pendingPickupCount", "ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP"}, {"inHubCount", "SCANNED_BY_HANDLER_AND_UNLOADED"},
        {"outForDeliveryCount", "SCANNED_BY_DRIVER_AND_IN_CAR"}, {"pendingReturnCount", "RETURNED_BY_RECIPIENT"},
        {"failedCount", "FAILED"}, {"deliveredCount", "DELIVERED_TO_RECIPIENT"}}) put(r, c[0], n.getOrDefault(c[1], 0));
    for (String[] c : new String[][] {{"receivedCod", "COD_RECEIVED_BY_ACCOUNTANT"}, {"sortedCod", "COD_SORTED_BY_ACCOUNTANT"},
        {"exportedCod", "COD_OUT_OF_ACCOUNTANT_CUSTODY"}, {"deliveredCod", "COMPLETED"}}) put(r, c[0], round2(cod.getOrDefault(c[1], 0.0)));
    put(r, "notReceivedCod", round2(cod.getOrDefault("DELIVERED_TO_RECIPIENT", 0.0) + cod.getOrDefault("PARTIALLY_DELIVERED", 0.0)));
    return r;
  }

  // ------------------------------------------------------------------ customer COD reports

  static String codType(String type) {
    String t = nz(type).trim().toUpperCase();
    if (t.isEmpty() || t.equals("ALL")) return "ALL";
    if (!COD_TYPES.contains(t)) throw bad("Unknown report type " + type);
    return t;
  }

  List<JsonObject> codRows(Session s, String type, String from, String to, String search) {
    String t = codType(type);
    return customerRows(s, parseDate(from), parseDate(to), search).stream()
        .filter(p -> codStage(p) != null && (t.equals("ALL") || t.equals(codStage(p)))).toList();
  }

  static JsonObject reportPackage(JsonObject p) {
    JsonObject r = o("codBarcode", nz(str(p, "codBarcode")), "destination", addressText(obj(p, "destinationAddress")),
        "notes", nz(str(p, "notes")), "type", codStage(p));
    for (String k : new String[] {"id", "barcode", "cost", "cod", "senderName", "receiverName", "receiverPhone", "status", "createdDate"}) r.add(k, p.get(k));
    return r;
  }

  JsonObject codReports(Session s, String type, String from, String to, String search, Integer page, Integer size) {
    List<JsonObject> rows = codRows(s, type, from, to, search);
    JsonObject r = listReply("codpackages", rows.stream().map(Store::reportPackage).toList(), page, size, 50);
    put(r, "codSum", sum(rows, "cod"));
    put(r, "costSum", sum(rows, "cost"));
    return r;
  }

  JsonObject codValues(Session s, String from, String to, String search) {
    JsonObject c = customer(s), r = o("id", s.id, "name", nz(str(c, "fullName")), "businessName", nz(str(c, "businessName")));
    for (String[] k : new String[][] {{"AT_HAND", "codAtHand", "costAtHand"}, {"WITH_CUSTOMER", "codWithCustomer", "costWithCustomer"},
        {"FUTURE", "futureCod", "futureCost"}, {"READY", "codReadyToDeliver", "costReadyToDeliver"}, {"ALL", "allCod", "allCost"}}) {
      List<JsonObject> rows = codRows(s, k[0], from, to, search);
      put(r, k[1], sum(rows, "cod"));
      put(r, k[2], sum(rows, "cost"));
    }
    return r;
  }

  JsonObject codExport(Session s, String type, String search, String from, String to, boolean pdf, String base) {
    List<JsonObject> rows = codRows(s, type, from, to, search).stream().map(Store::reportPackage).toList();
    List<List<String>> sheet = new ArrayList<>();
    sheet.add(List.of("barcode", "codBarcode", "sender", "receiver", "destination", "cod", "cost", "type", "notes"));
    for (JsonObject r : rows)
      sheet.add(List.of(str(r, "barcode"), str(r, "codBarcode"), nz(str(r, "senderName")), nz(str(r, "receiverName")),
          str(r, "destination"), str(r, "cod"), str(r, "cost"), str(r, "type"), str(r, "notes")));
    if (!pdf) return saveDoc("cod-report", "csv", Docs.csv(sheet), base);
    List<String> lines = new ArrayList<>(sheet.stream().skip(1)
        .map(x -> String.join("  ", x.get(0), x.get(3), "COD " + x.get(5), "cost " + x.get(6), x.get(7))).toList());
    lines.add("Total COD " + sum(rows, "cod") + "  total cost " + sum(rows, "cost"));
    return saveDoc("cod-report", "pdf", Docs.pdf("COD report (" + codType(type) + ") - " + str(customer(s), "fullName"), lines), base);
  }

  // ------------------------------------------------------------------ staff COD reports (mass reports)
  // Delivered packages -> COD_RECEIVED_BY_ACCOUNTANT (status change) -> "sort" per customer makes a report (SORTED)
  // -> export (EXPORTED, packages COD_OUT_OF_ACCOUNTANT_CUSTODY) -> deliver (DELIVERED, packages COMPLETED).

  static String adminReportType(String type) {
    return switch (nz(type).trim().toUpperCase()) {
      case "RECEIVED" -> "RECEIVED";
      case "SORTED", "SORTED_BY_ACCOUNTANT" -> "SORTED";
      case "EXPORTED", "EXPORTED_BY_ACCOUNTANT" -> "EXPORTED";
      case "DELIVERED" -> "DELIVERED";
      default -> throw bad("Unknown report type " + type);
    };
  }

  /** A CodCustomer row: one customer's received packages, or one mass report (then id = report id). */
  JsonObject codCustomerRow(JsonObject report, JsonObject c, List<JsonObject> pkgs) {
    double cod = sum(pkgs, "cod"), cost = sum(pkgs, "cost");
    JsonObject r = o("id", report == null ? null : lng(report, "id"), "customerID", lng(c, "id"), "customerName", str(c, "fullName"),
        "businessName", str(c, "businessName"), "city", nz(str(obj(c, "address"), "city")), "totalReceivedCod", cod,
        "totalCost", cost, "totalCodWithoutCost", round2(cod - cost), "receivedCodPackagesNumber", pkgs.size());
    if (report != null)
      for (String k : new String[] {"codBarcode", "state", "createdDate", "paymentType", "documentNumber", "deliveryDate"}) r.add(k, report.get(k));
    return r;
  }

  JsonObject codCustomers(String type, String from, String to, String search, Integer page, Integer size) {
    String t = adminReportType(type);
    LocalDate f = parseDate(from), until = parseDate(to);
    List<JsonObject> rows = new ArrayList<>();
    if (t.equals("RECEIVED")) {
      Map<Long, List<JsonObject>> byCustomer = new LinkedHashMap<>();
      for (JsonObject p : packages)
        if ("COD_RECEIVED_BY_ACCOUNTANT".equals(str(p, "status")) && inRange(str(p, "lastStatusDate"), f, until))
          byCustomer.computeIfAbsent(lng(p, "customerId"), k -> new ArrayList<>()).add(p);
      byCustomer.forEach((cid, pkgs) -> { if (byId(customers, cid) != null) rows.add(codCustomerRow(null, byId(customers, cid), pkgs)); });
    } else for (JsonObject rep : reports)
      if (t.equals(str(rep, "state")) && inRange(str(rep, "createdDate"), f, until))
        rows.add(codCustomerRow(rep, need(customers, lng(rep, "customerID"), "Customer"), reportPackages(rep)));
    String q = nz(search).trim();
    rows.removeIf(r -> !q.isEmpty() && !contains(str(r, "customerName"), q) && !contains(str(r, "businessName"), q)
        && !contains(str(r, "city"), q) && !contains(str(r, "codBarcode"), q));
    return listReply("data", rows, page, size, 20);
  }

  List<JsonObject> reportPackages(JsonObject rep) {
    List<JsonObject> out = new ArrayList<>();
    rep.getAsJsonArray("packageIds").forEach(id -> { if (byId(packages, id.getAsLong()) != null) out.add(byId(packages, id.getAsLong())); });
    return out;
  }

  JsonObject sortCustomers(JsonObject b) {
    Map<Long, List<JsonObject>> todo = new LinkedHashMap<>();
    for (Long cid : ids(b, "ids")) {
      need(customers, cid, "Customer");
      List<JsonObject> pkgs = packages.stream().filter(p -> cid.equals(lng(p, "customerId"))
          && "COD_RECEIVED_BY_ACCOUNTANT".equals(str(p, "status"))).toList();
      if (pkgs.isEmpty()) throw bad("Customer " + cid + " has no received COD to sort");
      todo.put(cid, pkgs);
    }
    LocalDateTime when = LocalDateTime.now();
    todo.forEach((cid, pkgs) -> {
      long id = nextId();
      JsonArray pids = new JsonArray();
      JsonObject rep = o("id", id, "customerID", cid, "state", "SORTED", "codBarcode", String.format(Locale.ROOT, "MR%08d", id),
          "createdDate", iso(when), "packageIds", pids);
      for (JsonObject p : pkgs) {
        pids.add(lng(p, "id"));
        put(p, "massReportId", id);
        put(p, "codBarcode", str(rep, "codBarcode"));
        setStatus(p, "COD_SORTED_BY_ACCOUNTANT", when);
      }
      reports.add(rep);
    });
    return message(todo.size() + " report(s) sorted");
  }

  JsonObject moveReport(long id, String from, String to, String packageStatus) {
    JsonObject rep = need(reports, id, "Report");
    if (!from.equals(str(rep, "state"))) throw bad("Report " + str(rep, "codBarcode") + " is " + str(rep, "state") + ", not " + from);
    LocalDateTime when = LocalDateTime.now();
    put(rep, "state", to);
    put(rep, to.toLowerCase() + "Date", iso(when));
    for (JsonObject p : reportPackages(rep)) setStatus(p, packageStatus, when);
    return rep;
  }

  JsonObject exportReports(JsonObject b) {
    List<Long> ids = ids(b, "ids");
    for (Long id : ids) if (!"SORTED".equals(str(need(reports, id, "Report"), "state"))) throw bad("Report " + id + " is not sorted");
    for (Long id : ids) moveReport(id, "SORTED", "EXPORTED", "COD_OUT_OF_ACCOUNTANT_CUSTODY");
    return message(ids.size() + " report(s) exported");
  }

  JsonObject deliverReport(long id, JsonObject b) {
    LocalDateTime date = parseDateTime(str(b, "deliveryDate"));
    JsonObject rep = moveReport(id, "EXPORTED", "DELIVERED", "COMPLETED");
    put(rep, "paymentType", str(b, "paymentType"));
    put(rep, "documentNumber", str(b, "documentNumber"));
    put(rep, "deliveryDate", iso(date == null ? LocalDateTime.now() : date));
    return message("Report delivered to the customer");
  }

  JsonObject printReport(long id, String base) {
    JsonObject rep = need(reports, id, "Report"), c = need(customers, lng(rep, "customerID"), "Customer");
    JsonObject row = codCustomerRow(rep, c, reportPackages(rep));
    List<String> lines = new ArrayList<>(List.of("Customer: " + str(c, "fullName") + "   State: " + str(rep, "state") + "   Date: " + str(rep, "createdDate")));
    for (JsonObject p : reportPackages(rep)) lines.add(str(p, "barcode") + "  " + str(p, "receiverName") + "  COD " + num(p, "cod") + "  cost " + num(p, "cost"));
    lines.add("Total COD " + str(row, "totalReceivedCod") + "  cost " + str(row, "totalCost") + "  net " + str(row, "totalCodWithoutCost"));
    return saveDoc("cod-" + str(rep, "codBarcode"), "pdf", Docs.pdf("COD report " + str(rep, "codBarcode"), lines), base);
  }

  // ------------------------------------------------------------------ AWBs and documents

  JsonObject printAwbs(Session s, List<Long> ids, String base) {
    List<String> lines = new ArrayList<>();
    for (Long id : ids) {
      JsonObject p = ownPackage(s, id);
      lines.addAll(List.of("AWB " + str(p, "barcode") + "   created " + str(p, "createdDate") + "   " + str(p, "shipmentType") + " / " + str(p, "serviceType"),
          "From: " + str(p, "senderName") + "  " + str(p, "senderPhone") + "  " + addressText(obj(p, "originAddress")),
          "To: " + str(p, "receiverName") + "  " + str(p, "receiverPhone") + "  " + addressText(obj(p, "destinationAddress")),
          "COD " + num(p, "cod") + " JOD   cost " + num(p, "cost") + " JOD   items " + str(p, "quantity") + "   invoice " + nz(str(p, "invoiceNumber")),
          "Notes: " + nz(str(p, "notes")), "-".repeat(64)));
    }
    return saveDoc("awb", "pdf", Docs.pdf(str(company, "name") + " - air waybills", lines), base);
  }

  /** Keeps a generated document, served at GET /files/{name}; the reply (PrintAwbResponse) carries its url. */
  JsonObject saveDoc(String prefix, String ext, Docs.Doc doc, String base) {
    String name = prefix + "-" + newToken().substring(0, 12) + "." + ext;
    docs.put(name, doc);
    return o("url", base + "files/" + name, "fileName", name);
  }

  // ------------------------------------------------------------------ staff: employees and customers

  static final Set<String> USER_FIXED = Set.of("id", "password", "barcode", "createdDate", "isDeleted", "hubID", "hubId", "hubName", "role", "address", "fullName");
  static final Set<String> CUSTOMER_FIXED = Set.of("id", "password", "createdDate", "isDeleted", "verificationDate", "companyId",
      "pricingListId", "pricingListName", "address");

  /** Copies the plain (non-object) fields of a request, except the fixed ones the server manages. */
  static void copyPlain(JsonObject to, JsonObject from, Set<String> fixed) {
    for (var m : from.entrySet()) if (m.getValue().isJsonPrimitive() && !fixed.contains(m.getKey())) to.add(m.getKey(), m.getValue().deepCopy());
  }

  static List<JsonObject> search(List<JsonObject> rows, String q, String... keys) {
    String s = nz(q).trim();
    return rows.stream().filter(r -> !isTrue(r, "isDeleted") && (s.isEmpty() || Arrays.stream(keys).anyMatch(k -> contains(str(r, k), s))))
        .toList();
  }

  JsonObject users(String q, Integer page, Integer size) {
    return listReply("users", search(users, q, "fullName", "email", "phone", "role", "barcode", "hubName"), page, size, 20);
  }

  List<JsonObject> drivers(String q) {
    return search(users, q, "fullName", "phone", "barcode").stream().filter(u -> "DRIVER".equals(str(u, "role"))).toList();
  }

  void mergeUser(JsonObject u, JsonObject b, boolean creating) {
    JsonObject next = u.deepCopy();
    copyPlain(next, b, USER_FIXED);
    String role = str(b, "role");
    if (role != null && !ROLES.contains(role)) throw bad("Unknown role " + role);
    if (role == null && creating) throw bad("Pick a role");
    if (role != null) put(next, "role", role);
    Long hub = lng(b, "hubID");
    if (hub != null) { put(next, "hubName", str(need(hubs, hub, "Hub"), "name")); put(next, "hubID", hub); }
    JsonObject addr = address(obj(b, "address"), false);
    if (addr != null) next.add("address", addr);
    next.remove("fullName");
    fillNames(next, "");
    for (String k : new String[] {"firstName", "lastName", "email", "phone"})
      if (blank(str(next, k))) throw bad("First name, last name, email and phone are required");
    for (String k : new String[] {"isReturnPackages", "isPostponePackages", "isDeliverPackages"}) if (bool(next, k) == null) put(next, k, false);
    next.entrySet().forEach(m -> u.add(m.getKey(), m.getValue()));
  }

  JsonObject createUser(JsonObject b) {
    String pw = str(b, "password");
    long id = nextId();
    JsonObject u = o("id", id);
    mergeUser(u, b, true);
    for (Object[] kv : new Object[][] {{"barcode", String.format(Locale.ROOT, "7%08d", id)}, {"createdDate", now()}, {"isDeleted", false}}) put(u, (String) kv[0], kv[1]);
    users.add(u);
    passwords.put("U" + id, pw);
    return o("message", "Employee created", "id", id);
  }

  JsonObject editUser(long id, JsonObject b) { mergeUser(need(users, id, "Employee"), b, false); return message("Employee saved"); }

  JsonObject deleteUser(long id) {
    put(need(users, id, "Employee"), "isDeleted", true);
    sessions.values().removeIf(x -> x.staff && x.id == id);
    return message("Employee deleted");
  }

  JsonObject setPassword(boolean staff, long id, JsonObject b) {
    need(staff ? users : customers, id, staff ? "Employee" : "Customer");
    passwords.put((staff ? "U" : "C") + id, str(b, "newPassword"));
    return message("Password changed");
  }

  JsonObject customers(String q, Integer page, Integer size, Boolean verified) {
    return listReply("customers", search(customers, q, "fullName", "businessName", "email", "phone").stream()
        .filter(c -> verified == null || verified == (str(c, "verificationDate") != null)).sorted(NEWEST).toList(), page, size, 20);
  }

  void mergeCustomer(JsonObject c, JsonObject b, boolean creating) {
    JsonObject next = c.deepCopy();
    copyPlain(next, b, CUSTOMER_FIXED);
    Long list = lng(b, "pricingListId");
    if (list != null) { put(next, "pricingListName", str(need(pricingLists, list, "Pricing list"), "name")); put(next, "pricingListId", list); }
    JsonObject addr = address(obj(b, "address"), creating);
    if (addr != null) next.add("address", addr);
    if (blank(str(b, "fullName"))) next.remove("fullName");
    fillNames(next, "");
    if (blank(str(next, "fullName")) || blank(str(next, "email")) || blank(str(next, "phone"))) throw bad("Name, email and phone are required");
    next.entrySet().forEach(m -> c.add(m.getKey(), m.getValue()));
  }

  /** A customer made by staff: verified at once, with a default sender book from its profile. */
  JsonObject createCustomer(JsonObject b) {
    String pw = str(b, "password");
    long id = nextId();
    JsonObject c = o("id", id, "pricingListId", lng(pricingLists.get(0), "id"), "pricingListName", str(pricingLists.get(0), "name"));
    mergeCustomer(c, b, true);
    for (Object[] kv : new Object[][] {{"verificationDate", now()}, {"createdDate", now()}, {"companyId", lng(company, "id")}, {"isDeleted", false}})
      put(c, (String) kv[0], kv[1]);
    customers.add(c);
    passwords.put("C" + id, pw);
    addBook(id, "SENDER", c, obj(c, "address"));
    return o("message", "Customer created", "id", id);
  }

  JsonObject editCustomer(long id, JsonObject b) { mergeCustomer(need(customers, id, "Customer"), b, false); return message("Customer saved"); }

  JsonObject deleteCustomer(long id) {
    put(need(customers, id, "Customer"), "isDeleted", true);
    sessions.values().removeIf(x -> !x.staff && x.id == id);
    return message("Customer deleted");
  }

  JsonObject verifyCustomer(long id) {
    JsonObject c = need(customers, id, "Customer");
    if (str(c, "verificationDate") != null) throw bad("This customer is already verified");
    put(c, "verificationDate", now());
    return message("Customer verified");
  }

  // ------------------------------------------------------------------ notifications and logs

  void notify(String owner, String title, String body, String barcode, LocalDateTime when) {
    notifications.add(o("id", nextId(), "owner", owner, "title", title, "body", body, "packageBarcode", barcode, "createdDate", iso(when), "isRead", false));
  }

  void notifyOffice(String title, String body, String barcode) {
    for (JsonObject u : users)
      if (!isTrue(u, "isDeleted") && Set.of("ADMIN", "CUSTOMER_CARE", "OPERATION_MANAGER").contains(str(u, "role")))
        notify("U" + lng(u, "id"), title, body, barcode, LocalDateTime.now());
  }

  List<JsonObject> mine(Session s) {
    String owner = (s.staff ? "U" : "C") + s.id;
    return notifications.stream().filter(n -> owner.equals(str(n, "owner"))).sorted(NEWEST).toList();
  }

  /** A page of the caller's notifications, newest first; the page sent is then marked read. */
  List<JsonObject> notifications(Session s, Integer page, Integer size) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject n : slice(mine(s), page, size, 20)) {
      JsonObject v = n.deepCopy();
      v.remove("owner");
      out.add(v);
      put(n, "isRead", true);
    }
    return out;
  }

  int unread(Session s) { return (int) mine(s).stream().filter(n -> !isTrue(n, "isRead")).count(); }

  JsonObject logException(boolean staff, JsonObject b) {
    JsonObject e = b.deepCopy();
    put(e, "id", nextId());
    put(e, "client", staff ? "admin" : "customer");
    put(e, "createdDate", now());
    exceptionLogs.add(e);
    return message("Logged");
  }
}
