// Stand-in for the courier app's backend, written for tests and local runs.
package backend;

import com.google.gson.*;
import java.math.*;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.regex.*;

/** Small helpers: lenient reads of request JSON (several candidate key names), dates, errors. */
final class Json {
  private Json() {}

  /** A failed call: HTTP status plus the text sent as "error", "message" and "Message". */
  static final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;
    ApiError(int status, String message) { super(message); this.status = status; }
  }

  static ApiError bad(String m) { return new ApiError(400, m); }
  static ApiError notFound(String m) { return new ApiError(404, m); }

  /** First present, non-null member among the given keys (exact name first, then ignoring case: xxxId = xxxID). */
  static JsonElement get(JsonObject o, String... keys) {
    if (o == null) return null;
    for (String k : keys) {
      JsonElement e = o.get(k);
      if (e == null) for (var m : o.entrySet()) if (m.getKey().equalsIgnoreCase(k)) { e = m.getValue(); break; }
      if (e != null && !e.isJsonNull()) return e;
    }
    return null;
  }

  static String str(JsonObject o, String... keys) {
    JsonElement e = get(o, keys);
    return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
  }

  static Long lng(JsonObject o, String... keys) {
    String v = str(o, keys);
    if (v == null || v.isBlank()) return null;
    try { return new BigDecimal(v.trim()).longValue(); }
    catch (NumberFormatException e) { throw bad("Not a number: " + v); }
  }

  static Double dbl(JsonObject o, String... keys) {
    String v = str(o, keys);
    if (v == null || v.isBlank()) return null;
    try { return Double.parseDouble(v.trim()); }
    catch (NumberFormatException e) { throw bad("Not a number: " + v); }
  }

  static Boolean bool(JsonObject o, String... keys) {
    String v = str(o, keys);
    return v == null ? null : "true".equalsIgnoreCase(v.trim()) || "1".equals(v.trim());
  }

  static boolean isTrue(JsonObject o, String... keys) { return Boolean.TRUE.equals(bool(o, keys)); }

  static double num(JsonObject o, String... keys) { Double d = dbl(o, keys); return d == null ? 0 : d; }

  static JsonObject obj(JsonObject o, String... keys) {
    JsonElement e = get(o, keys);
    return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
  }

  /** Ids from the first array under the keys; if none of them is present, the first array member. */
  static List<Long> ids(JsonObject o, String... keys) {
    JsonElement e = get(o, keys);
    if ((e == null || !e.isJsonArray()) && o != null)
      for (var m : o.entrySet()) if (m.getValue().isJsonArray()) { e = m.getValue(); break; }
    if (e == null || !e.isJsonArray()) throw bad("A list of ids is required");
    List<Long> out = new ArrayList<>();
    for (JsonElement x : e.getAsJsonArray()) {
      if (!x.isJsonPrimitive()) throw bad("Ids must be numbers");
      try { out.add(new BigDecimal(x.getAsString()).longValue()); }
      catch (NumberFormatException ex) { throw bad("Not an id: " + x); }
    }
    if (out.isEmpty()) throw bad("Select at least one item");
    return out;
  }

  static boolean blank(String s) { return s == null || s.isBlank(); }
  static String nz(String s) { return s == null ? "" : s; }
  static double round2(double d) { return Math.round(d * 100) / 100.0; }

  static JsonArray array(List<? extends JsonElement> rows) {
    JsonArray a = new JsonArray();
    rows.forEach(a::add);
    return a;
  }

  /** An object from key/value pairs: {@code o("id", 1, "name", "x")}; null values are left out on the wire. */
  static JsonObject o(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
    return o;
  }

  static void put(JsonObject o, String k, Object v) {
    if (v == null) o.add(k, JsonNull.INSTANCE);
    else if (v instanceof JsonElement e) o.add(k, e);
    else if (v instanceof Number n) o.addProperty(k, n);
    else if (v instanceof Boolean b) o.addProperty(k, b);
    else o.addProperty(k, v.toString());
  }

  static JsonObject message(String text) { return o("message", text); }

  // ---- dates: server dates are ISO-8601 local date-times; incoming dates are read leniently ----

  static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
  private static final Pattern YMD = Pattern.compile("(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})");
  private static final Pattern DMY = Pattern.compile("(\\d{1,2})[-/.](\\d{1,2})[-/.](\\d{4})");
  private static final Pattern TIME = Pattern.compile("[T ](\\d{1,2}):(\\d{2})(?::(\\d{2}))?");

  static String iso(LocalDateTime t) { return t.format(ISO); }
  static String now() { return iso(LocalDateTime.now()); }

  /** yyyy-MM-dd, dd-MM-yyyy or MM-dd-yyyy (separators - / .), with an optional time; ISO date-times; epoch millis. */
  static LocalDateTime parseDateTime(String s) {
    if (blank(s)) return null;
    s = s.trim();
    try {
      if (s.matches("\\d{10,}")) return LocalDateTime.ofEpochSecond(Long.parseLong(s) / 1000, 0, ZoneOffset.UTC);
      LocalDate d;
      Matcher m = YMD.matcher(s);
      if (m.find()) d = LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
      else if ((m = DMY.matcher(s)).find()) {   // dd-MM-yyyy, or MM-dd-yyyy when the middle part cannot be a month
        int a = Integer.parseInt(m.group(1)), b = Integer.parseInt(m.group(2));
        d = b > 12 ? LocalDate.of(Integer.parseInt(m.group(3)), a, b) : LocalDate.of(Integer.parseInt(m.group(3)), b, a);
      }
      else throw bad("Unreadable date: " + s);
      Matcher t = TIME.matcher(s);
      LocalTime time = t.find() ? LocalTime.of(Integer.parseInt(t.group(1)), Integer.parseInt(t.group(2)),
          t.group(3) == null ? 0 : Integer.parseInt(t.group(3))) : LocalTime.MIDNIGHT;
      return d.atTime(time);
    } catch (DateTimeException | NumberFormatException e) {
      throw bad("Unreadable date: " + s);
    }
  }

  static LocalDate parseDate(String s) {
    LocalDateTime t = parseDateTime(s);
    return t == null ? null : t.toLocalDate();
  }

  /** Whether an ISO date-time string falls in [from, to] by calendar day (null bounds are open). */
  static boolean inRange(String when, LocalDate from, LocalDate to) {
    if (from == null && to == null) return true;
    if (blank(when)) return false;
    LocalDate d = parseDate(when);
    return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
  }

  static boolean contains(String hay, String needle) {
    return hay != null && hay.toLowerCase().contains(needle.toLowerCase());
  }
}
