// Stand-in for the courier app's backend, written for tests and local runs.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The HTTP side of the stand-in: every route of JaltaToApi and JaltaToAdminApi, the
 * Authorization-Token check, JSON replies (always 200 on success) and JSON errors
 * ({"error","message","Message"} with a 4xx status). State is in memory, fresh from seed.json
 * at each start. Usage: {@code BackendServer s = BackendServer.start(0); s.baseUrl(); s.stop();}
 */
public final class BackendServer {
  private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

  // Who may call a route: nobody needs a token (PUBLIC), a customer, or staff.
  private static final Set<String> PUBLIC = Set.of(), CUSTOMER = Set.of("#customer"), STAFF = Set.of("#staff");

  private interface Handler { Object handle(Req r); }
  private record Route(String method, String[] parts, Set<String> access, Handler handler) {}

  /** One call: path variables, query parameters, JSON body and the caller's session. */
  private final class Req {
    final HttpExchange ex;
    final Map<String, String> vars = new HashMap<>(), query = new HashMap<>();
    JsonObject body = new JsonObject();
    Store.Session session;

    Req(HttpExchange ex) {
      this.ex = ex;
      String raw = ex.getRequestURI().getRawQuery();
      if (raw != null) for (String pair : raw.split("&")) {
        if (pair.isEmpty()) continue;
        int eq = pair.indexOf('=');
        query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
      }
    }

    String q(String k) { return query.get(k); }
    Integer qi(String k) {
      String v = query.get(k);
      if (Json.blank(v)) return null;
      try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { throw Json.bad(k + " must be a number"); }
    }
    Boolean qb(String k) { String v = query.get(k); return Json.blank(v) ? null : Boolean.parseBoolean(v.trim()); }
    long id(String k) {
      try { return Long.parseLong(vars.get(k)); } catch (NumberFormatException e) { throw Json.bad(k + " must be a number"); }
    }
    /** Where the caller reached this server, for links to generated documents. */
    String base() {
      String host = ex.getRequestHeaders().getFirst("Host");
      return Json.blank(host) ? baseUrl() : "http://" + host + "/";
    }
  }

  private final HttpServer http;
  private final ExecutorService pool;
  private final Store store;
  private final List<Route> routes = new ArrayList<>();
  private volatile boolean verbose;
  private final AtomicInteger busy = new AtomicInteger();

  private BackendServer(int port, Store store) throws IOException {
    this.store = store;
    routes();
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
    http.setExecutor(pool);
    http.createContext("/", ex -> {
      busy.incrementAndGet();
      try { serve(ex); } finally { busy.decrementAndGet(); }
    });
    http.start();
  }

  /** Starts a server with fresh seed data on the port (0 = any free port). */
  public static BackendServer start(int port) { return start(port, null); }

  /** Same, with an explicit seed file (null = look it up, see Seed). */
  public static BackendServer start(int port, Path seedFile) {
    try {
      return new BackendServer(port, Seed.load(seedFile));
    } catch (IOException e) {
      throw new IllegalStateException("Cannot start the backend stand-in: " + e.getMessage(), e);
    }
  }

  public int port() { return http.getAddress().getPort(); }

  public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

  /** The live data, for tests that want to look behind the API (lock on it while reading). */
  public Store store() { return store; }

  /** True while no call is being answered. */
  public boolean idle() { return busy.get() == 0; }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
  }

  public static void main(String[] args) {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    BackendServer s = start(port, args.length > 1 ? Paths.get(args[1]) : null);
    s.verbose = true;
    Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    System.out.println("Backend stand-in listening on " + s.baseUrl());
  }

  // ------------------------------------------------------------------ routes

  private void on(String method, String path, Set<String> access, Handler h) {
    routes.add(new Route(method, path.substring(1).split("/"), access, h));
  }

  private void routes() {
    Store s = store;
    // guests, logins, sign-up, villages, exception logs, documents: no token
    on("POST", "/api/auth/customer/login", PUBLIC, r -> s.login(false, r.body));
    on("POST", "/api/auth/user/login", PUBLIC, r -> s.login(true, r.body));
    on("POST", "/api/auth/customer/signup", PUBLIC, r -> s.signUp(r.body));
    on("GET", "/api/guests/companies/info-by-domain", PUBLIC, r -> s.companyInfo(r.q("id")));
    on("GET", "/api/guests/customer/android/min-version", PUBLIC, r -> s.minVersion(false));
    on("GET", "/api/guests/admin/android/min-version", PUBLIC, r -> s.minVersion(true));
    on("GET", "/api/guests/{company}/packages/tracking", PUBLIC, r -> {
      if (!r.vars.get("company").equals(Json.str(s.company, "id"))) throw Json.notFound("Unknown company " + r.vars.get("company"));
      return s.track(null, r.q("barcode"));
    });
    on("GET", "/api/addresses/villages", PUBLIC, r -> s.villages(r.q("search"), r.qi("page"), r.qi("pageSize")));
    on("POST", "/api/customers/api-exception", PUBLIC, r -> s.logException(false, r.body));
    on("POST", "/api/admin/api-exception", PUBLIC, r -> s.logException(true, r.body));
    on("GET", "/files/{name}", PUBLIC, r -> {
      Docs.Doc d = s.docs.get(r.vars.get("name"));
      if (d == null) throw Json.notFound("No such document");
      return d;
    });

    // customer
    on("DELETE", "/api/auth/customer/logout", CUSTOMER, r -> s.logout(r.session));
    on("PUT", "/api/auth/customer/edit", CUSTOMER, r -> s.editProfile(r.session, r.body));
    on("PUT", "/api/auth/customer/changePassword", CUSTOMER, r -> s.changeOwnPassword(r.session, r.body));
    on("POST", "/api/customers/packages", CUSTOMER, r -> s.customerPackages(r.session, r.body, r.q("from"), r.q("to"),
        r.q("search"), r.qi("page"), r.qi("pageSize")));
    on("GET", "/api/customers/packages/tracking", CUSTOMER, r -> s.track(r.session, r.q("barcode")));
    on("POST", "/api/customers/packages/reports", CUSTOMER, r -> s.printAwbs(r.session, Json.ids(r.body, "ids"), r.base()));
    on("GET", "/api/customers/packages/{id}", CUSTOMER, r -> s.packageById(r.session, r.id("id"), false));
    on("PUT", "/api/customers/packages/{id}/cancel", CUSTOMER, r -> s.cancel(r.session, r.id("id")));
    on("PUT", "/api/customers/packages/{id}/modify", CUSTOMER, r -> s.editShipment(r.session, r.id("id"), r.body));
    on("GET", "/api/customers/packages/{id}/pdf-report", CUSTOMER, r -> s.printAwbs(r.session, List.of(r.id("id")), r.base()));
    on("GET", "/api/customers/packages/{id}/failure-notes", CUSTOMER, r -> Json.array(s.failureNotes(r.session, r.id("id"))));
    on("PUT", "/api/customers/packages/{id}/resolve", CUSTOMER, r -> s.resolve(r.session, r.id("id"), r.body));
    on("POST", "/api/ship/customer/request", CUSTOMER, r -> s.createShipment(r.session, r.body));
    on("POST", "/api/customers/address-books", CUSTOMER, r -> s.createBook(r.session, r.body));
    on("PUT", "/api/customers/address-books/{id}", CUSTOMER, r -> s.editBook(r.session, r.id("id"), r.body));
    on("GET", "/api/customers/receiver-address-books", CUSTOMER, r -> Json.array(s.receiverBooks(r.session, r.q("search"), r.qi("page"), r.qi("pageSize"))));
    on("GET", "/api/customers/sender-address-books", CUSTOMER, r -> Json.array(s.senderBooks(r.session, r.qi("page"), r.qi("pageSize"))));
    on("GET", "/api/customers/sender-address-book/default", CUSTOMER, r -> s.defaultBook(s.customer(r.session)).deepCopy());
    on("GET", "/api/customers/cod", CUSTOMER, r -> s.codReports(r.session, r.q("type"), r.q("from"), r.q("to"), r.q("search"), r.qi("page"), r.qi("pageSize")));
    on("GET", "/api/customers/cod/pdf", CUSTOMER, r -> s.codExport(r.session, r.q("type"), r.q("search"), r.q("from"), r.q("to"), true, r.base()));
    on("GET", "/api/customers/cod/excel", CUSTOMER, r -> s.codExport(r.session, r.q("type"), r.q("search"), r.q("from"), r.q("to"), false, r.base()));
    on("GET", "/api/customers/cod/values", CUSTOMER, r -> s.codValues(r.session, r.q("from"), r.q("to"), r.q("search")));
    on("POST", "/api/customers/cod/request/new", CUSTOMER, r -> s.codChange(r.session, r.body));
    on("GET", "/api/customers/info", CUSTOMER, r -> s.customerInfo(r.session));
    on("GET", "/api/customers/parcels", CUSTOMER, r -> s.parcelTypes(r.qi("pageSize")));
    on("POST", "/api/customers/package/cost", CUSTOMER, r -> s.cost(s.customer(r.session), r.body));
    on("GET", "/api/customer/dashboard/info", CUSTOMER, r -> s.customerDashboard(r.session, r.q("from"), r.q("to")));
    on("GET", "/api/customers/notifications", CUSTOMER, r -> Json.o("unreadCount", s.unread(r.session), "totalRecordsNo",
        s.mine(r.session).size(), "data", Json.array(s.notifications(r.session, r.qi("page"), r.qi("pageSize")))));
    on("GET", "/api/customers/notifications/unread", CUSTOMER, r -> Json.o("notificationsNumber", s.unread(r.session)));
    on("PUT", "/api/customers/devices/reset-notification-token", CUSTOMER, r -> s.resetToken(r.session, r.body));

    // staff
    on("DELETE", "/api/auth/user/logout", STAFF, r -> s.logout(r.session));
    on("PUT", "/api/users/devices/reset-notification-token", STAFF, r -> s.resetToken(r.session, r.body));
    on("GET", "/api/users/notifications", STAFF, r -> Json.array(s.notifications(r.session, r.qi("page"), r.qi("pageSize"))));
    on("GET", "/api/admin/admin-info", STAFF, r -> s.adminInfo());
    on("GET", "/api/driver/all-failure-reasons", STAFF, r -> s.failureReasons.deepCopy());
    on("PUT", "/api/driver/packages/{id}/notes", STAFF, r -> s.addNote(r.session, r.id("id"), r.body));
    on("GET", "/api/admin/packages/tracking", STAFF, r -> s.track(r.session, r.q("barcode")));
    on("GET", "/api/admin/hubs", STAFF, r -> s.hubs(r.qi("page"), r.qi("pageSize")));
    on("GET", "/api/admin/hubs/{id}/shelves", STAFF, r -> s.shelves(r.id("id"), r.qi("page"), r.qi("pageSize")));
    on("GET", "/api/admin/dashboard", STAFF, r -> s.adminDashboard(r.q("fromDate"), r.q("toDate")));
    on("POST", "/api/admin/packages", STAFF, r -> s.adminPackages(r.body, r.q("fromDate"), r.q("toDate"), r.q("search"),
        r.q("status"), r.qi("page"), r.qi("pageSize")));
    on("POST", "/api/admin/packages/count", STAFF, r -> s.adminRows(r.body, r.q("fromDate"), r.q("toDate"), r.q("search"), r.q("status")).size());
    on("GET", "/api/admin/packages/parcels", STAFF, r -> s.parcelTypes(r.qi("pageSize")));
    on("POST", "/api/admin/packages/cost", STAFF, r -> s.cost(Store.need(s.customers, Json.lng(r.body, "customerId"), "Customer"), r.body));
    on("PUT", "/api/admin/packages/change", STAFF, r -> s.changeStatus(r.session, r.body));
    on("POST", "/api/admin/packages/reports", STAFF, r -> s.printAwbs(r.session, Json.ids(r.body, "ids"), r.base()));
    on("POST", "/api/admin/packages/delete", STAFF, r -> s.deletePackages(r.body));
    on("GET", "/api/admin/packages/{id}", STAFF, r -> s.packageById(r.session, r.id("id"), !Boolean.FALSE.equals(r.qb("is-get-customer"))));
    on("PUT", "/api/admin/packages/{id}/modify", STAFF, r -> s.editShipment(r.session, r.id("id"), r.body));
    on("PUT", "/api/admin/packages/{id}/postpone", STAFF, r -> s.postpone(r.id("id"), r.body));
    on("POST", "/api/admin/packages/{id}/swap-sender-receiver", STAFF, r -> s.swap(r.id("id")));
    on("POST", "/api/admin/ship/request", STAFF, r -> s.createShipment(r.session, r.body));
    on("GET", "/api/admin/users", STAFF, r -> s.users(r.q("search"), r.qi("page"), r.qi("pageSize")));
    on("GET", "/api/admin/drivers", STAFF, r -> Json.array(s.drivers(r.q("search"))));
    on("POST", "/api/admin/users/new", STAFF, r -> s.createUser(r.body));
    on("PUT", "/api/admin/users/{id}/modify", STAFF, r -> s.editUser(r.id("id"), r.body));
    on("DELETE", "/api/admin/users/{id}/delete", STAFF, r -> s.deleteUser(r.id("id")));
    on("PUT", "/api/admin/users/{id}/changePassword", STAFF, r -> s.setPassword(true, r.id("id"), r.body));
    on("GET", "/api/admin/customers", STAFF, r -> s.customers(r.q("search"), r.qi("page"), r.qi("pageSize"), r.qb("is-verified")));
    on("POST", "/api/admin/customers/new", STAFF, r -> s.createCustomer(r.body));
    on("PUT", "/api/admin/customers/{id}/modify", STAFF, r -> s.editCustomer(r.id("id"), r.body));
    on("DELETE", "/api/admin/customers/{id}/delete", STAFF, r -> s.deleteCustomer(r.id("id")));
    on("PUT", "/api/admin/customers/{id}/changePassword", STAFF, r -> s.setPassword(false, r.id("id"), r.body));
    on("PUT", "/api/admin/customers/{id}/verify", STAFF, r -> s.verifyCustomer(r.id("id")));
    on("GET", "/api/accountant/pricing/pricing-lists", STAFF, r -> s.pricingLists());
    on("GET", "/api/accountant/cod-customers/by-type", STAFF, r -> s.codCustomers(r.q("type"), r.q("fromDate"), r.q("toDate"),
        r.q("search"), r.qi("page"), r.qi("pageSize")));
    on("PUT", "/api/accountant/customers/sort", STAFF, r -> s.sortCustomers(r.body));
    on("PUT", "/api/accountant/mass-packages/export", STAFF, r -> s.exportReports(r.body));
    on("PUT", "/api/accountant/mass-packages/{id}/deliver", STAFF, r -> s.deliverReport(r.id("id"), r.body));
    on("GET", "/api/accountant/sorted/mass-packages/{id}/cod-packages/pdf", STAFF, r -> s.printReport(r.id("id"), r.base()));
  }

  // ------------------------------------------------------------------ plumbing

  private void serve(HttpExchange ex) {
    int status = 200;
    byte[] out;
    String type = "application/json; charset=utf-8";
    try {
      Object result;
      synchronized (store) {
        result = dispatch(ex);
      }
      if (result instanceof Docs.Doc d) {
        out = d.bytes();
        type = d.contentType();
      } else {
        out = (result instanceof JsonElement j ? GSON.toJson(j) : GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
      }
    } catch (Json.ApiError e) {
      status = e.status;
      out = error(e.getMessage());
    } catch (RuntimeException e) {
      e.printStackTrace();
      status = 500;
      out = error("Internal error: " + e);
    }
    if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    try (OutputStream os = ex.getResponseBody()) {
      ex.getResponseHeaders().set("Content-Type", type);
      ex.sendResponseHeaders(status, out.length);
      os.write(out);
    } catch (IOException ignored) {
      // the caller went away
    }
  }

  private Object dispatch(HttpExchange ex) {
    Req r = new Req(ex);
    String[] parts = ex.getRequestURI().getPath().substring(1).split("/");
    boolean pathKnown = false;
    Route found = null;
    for (Route route : routes) {
      if (!matches(route.parts, parts, null)) continue;
      pathKnown = true;
      if (route.method.equals(ex.getRequestMethod())) { found = route; break; }
    }
    if (found == null)
      throw new Json.ApiError(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "No such route: ")
          + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
    matches(found.parts, parts, r.vars);
    r.body = readBody(ex);
    String token = ex.getRequestHeaders().getFirst("Authorization-Token");
    r.session = store.session(token);
    if (!found.access.isEmpty()) {
      if (r.session == null) throw new Json.ApiError(401, Json.blank(token) ? "Log in first" : "Your session has ended, log in again");
      if (found.access == CUSTOMER ? r.session.staff : !r.session.staff)
        throw new Json.ApiError(403, "This account may not do that");
    }
    return found.handler.handle(r);
  }

  private static boolean matches(String[] pattern, String[] path, Map<String, String> vars) {
    if (pattern.length != path.length) return false;
    for (int i = 0; i < path.length; i++) {
      boolean var = pattern[i].startsWith("{");
      if (!var && !pattern[i].equals(path[i])) return false;
      if (var && vars != null) vars.put(pattern[i].substring(1, pattern[i].length() - 1), decode(path[i]));
    }
    return true;
  }

  private static JsonObject readBody(HttpExchange ex) {
    try {
      String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
      if (text.isEmpty()) return new JsonObject();
      JsonElement e = JsonParser.parseString(text);
      if (e.isJsonNull()) return new JsonObject();
      if (!e.isJsonObject()) throw Json.bad("A JSON object is expected as the body");
      return e.getAsJsonObject();
    } catch (JsonParseException e) {
      throw Json.bad("The body is not valid JSON");
    } catch (IOException e) {
      throw Json.bad("The body could not be read");
    }
  }

  private static byte[] error(String text) {
    return GSON.toJson(Json.o("error", text, "message", text, "Message", text)).getBytes(StandardCharsets.UTF_8);
  }

  private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
