// Stand-in for the courier app's backend, written for tests and local runs.
package backend;

import static backend.Json.*;
import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.time.*;
import java.util.*;

/**
 * Builds a fresh Store from seed.json.
 *
 * Seeded logins (email / password):
 *   staff, POST /api/auth/user/login:
 *     admin@example.com       / secret123    ADMIN       (id 1)
 *     driver@example.com      / driver123    DRIVER      (id 2)
 *     accountant@example.com  / account123   ACCOUNTANT  (id 3)
 *   customers, POST /api/auth/customer/login:
 *     customer@example.com    / customer123  verified           (id 11)
 *     newshop@example.com     / newshop123   not verified yet   (id 12; login refused until verified)
 * Seeded shipments of customer 11 (barcode = "163" + id padded to 9 digits):
 *   101 / 163000000101 out for delivery; 102 / 163000000102 delivered (COD 150);
 *   103 / 163000000103 failed (one failure note).
 *
 * The seed file is found through the system property "backend.seed", the environment variable
 * BACKEND_SEED, stubs/backend/seed.json or seed.json under the working directory or any folder
 * above the compiled classes, or a "seed.json" / "backend/seed.json" class-path resource.
 */
final class Seed {
  private Seed() {}

  static String read(Path file) {
    try {
      if (file != null) return Files.readString(file, StandardCharsets.UTF_8);
      Path found = locate();
      if (found != null) return Files.readString(found, StandardCharsets.UTF_8);
      for (String res : new String[] {"/seed.json", "/backend/seed.json"})
        try (InputStream in = Seed.class.getResourceAsStream(res)) {
          if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    } catch (IOException e) {
      throw new IllegalStateException("Cannot read the seed file: " + e.getMessage(), e);
    }
    throw new IllegalStateException("seed.json not found (set -Dbackend.seed=/path/to/seed.json)");
  }

  static Path locate() {
    String given = System.getProperty("backend.seed", System.getenv("BACKEND_SEED"));
    if (!blank(given)) return Paths.get(given);
    List<Path> roots = new ArrayList<>();
    roots.add(Paths.get("").toAbsolutePath());
    try {
      roots.add(Paths.get(Seed.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
    } catch (Exception ignored) { }
    for (Path root : roots)
      for (Path dir = root; dir != null; dir = dir.getParent())
        for (String name : new String[] {"stubs/backend/seed.json", "seed.json"})
          if (Files.isRegularFile(dir.resolve(name))) return dir.resolve(name);
    return null;
  }

  static Store load(Path file) {
    JsonObject s = JsonParser.parseString(read(file)).getAsJsonObject();
    Store st = new Store();
    st.company = s.getAsJsonObject("company");
    st.settings = s.getAsJsonObject("settings");
    st.failureReasons = s.getAsJsonObject("failureReasons");
    rows(s, "villages").forEach(st.villages::add);
    rows(s, "parcelTypes").forEach(st.parcelTypes::add);
    rows(s, "hubs").forEach(st.hubs::add);
    rows(s, "shelves").forEach(st.shelves::add);
    rows(s, "pricingLists").forEach(st.pricingLists::add);
    LocalDateTime now = LocalDateTime.now().withNano(0);

    for (JsonObject x : rows(s, "users")) {
      JsonObject u = person(st, x, now);
      Long hub = lng(x, "hubID");
      if (hub != null) u.addProperty("hubName", str(Store.need(st.hubs, hub, "Hub"), "name"));
      u.addProperty("barcode", String.format(Locale.ROOT, "7%08d", lng(u, "id")));
      for (String k : new String[] {"isReturnPackages", "isPostponePackages", "isDeliverPackages"})
        if (bool(u, k) == null) u.addProperty(k, false);
      st.users.add(u);
      st.passwords.put("U" + lng(u, "id"), str(x, "password"));
    }
    for (JsonObject x : rows(s, "customers")) {
      JsonObject c = person(st, x, now);
      c.remove("verified");
      c.addProperty("verificationDate", isTrue(x, "verified") ? iso(now.minusDays(30)) : null);
      c.addProperty("pricingListName", str(Store.need(st.pricingLists, lng(c, "pricingListId"), "Pricing list"), "name"));
      c.addProperty("companyId", lng(st.company, "id"));
      st.customers.add(c);
      st.passwords.put("C" + lng(c, "id"), str(x, "password"));
    }
    for (JsonObject x : rows(s, "addressBooks"))
      st.addBook(lng(x, "customerId"), str(x, "type"), x, st.address(x, true));

    for (JsonObject x : rows(s, "packages")) {
      JsonObject cust = Store.need(st.customers, lng(x, "customerId"), "Customer"), p = new JsonObject();
      long id = lng(x, "id");
      LocalDateTime created = now.minusDays(lng(x, "daysAgo")).withHour(9).withMinute(0).withSecond(0);
      p.addProperty("id", id);
      p.addProperty("barcode", String.format(Locale.ROOT, "163%09d", id));
      p.addProperty("customerId", lng(cust, "id"));
      p.addProperty("customerName", blank(str(cust, "businessName")) ? str(cust, "fullName") : str(cust, "businessName"));
      p.addProperty("createdDate", iso(created));
      st.applyFields(p, x, village(x, "originVillageID"), village(x, "destinationVillageID"), cust, true);
      p.addProperty("failuresNumber", 0);
      p.addProperty("isFailureResolved", false);
      p.add("trackNodes", new JsonArray());
      JsonObject driver = Store.byId(st.users, lng(x, "driverId"));
      if (driver != null) {
        p.addProperty("driverId", lng(driver, "id"));
        p.addProperty("driverName", str(driver, "fullName"));
      }
      st.packages.add(p);
      JsonArray history = x.getAsJsonArray("history");
      for (int i = 0; i < history.size(); i++) {
        String status = history.get(i).getAsString();
        LocalDateTime when = created.plusHours(2L * i);
        st.setStatus(p, status, when);
        if (status.startsWith("DELIVERED")) p.addProperty("deliveryDate", iso(when));
        if (status.equals("FAILED")) {
          p.addProperty("failuresNumber", lng(p, "failuresNumber") + 1);
          st.addFailureNote(p, "DRIVER", str(driver, "fullName"), str(x, "failureNote"), when);
        }
      }
      st.saveReceiverBook(lng(cust, "id"), p);
    }
    return st;
  }

  /** A staff or customer row: seed fields minus the password and address parts, plus a resolved address. */
  private static JsonObject person(Store st, JsonObject x, LocalDateTime now) {
    JsonObject r = x.deepCopy();
    for (String k : new String[] {"password", "villageID", "addressLine1"}) r.remove(k);
    JsonObject a = x.deepCopy();
    a.remove("id");
    r.add("address", st.address(a, true));
    Store.fillNames(r, "");
    r.addProperty("createdDate", iso(now.minusDays(60)));
    r.addProperty("isDeleted", false);
    return r;
  }

  private static JsonObject village(JsonObject x, String key) {
    if (lng(x, key) == null) return null;
    JsonObject a = new JsonObject();
    a.addProperty("villageID", lng(x, key));
    a.addProperty("addressLine1", str(x, key.replace("VillageID", "Line")));
    return a;
  }

  private static List<JsonObject> rows(JsonObject s, String key) {
    List<JsonObject> out = new ArrayList<>();
    JsonElement e = s.get(key);
    if (e != null) e.getAsJsonArray().forEach(x -> out.add(x.getAsJsonObject()));
    return out;
  }
}
