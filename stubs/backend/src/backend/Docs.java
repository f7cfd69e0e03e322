// Stand-in for the courier app's backend, written for tests and local runs.
package backend;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

/** Generated documents (AWBs, COD reports): a tiny hand-made PDF writer and a CSV writer. */
final class Docs {
  private Docs() {}

  record Doc(byte[] bytes, String contentType) {}

  private static final int LINES_PER_PAGE = 56;

  /** A plain PDF 1.4 file: Helvetica text, one line per entry, several pages when needed. */
  static Doc pdf(String title, List<String> lines) {
    List<String> all = new ArrayList<>();
    all.add(title);
    all.add("");
    all.addAll(lines);
    List<List<String>> pages = new ArrayList<>();
    for (int i = 0; i < all.size(); i += LINES_PER_PAGE)
      pages.add(all.subList(i, Math.min(all.size(), i + LINES_PER_PAGE)));
    List<String> objects = new ArrayList<>();
    objects.add("<< /Type /Catalog /Pages 2 0 R >>");
    StringBuilder kids = new StringBuilder();
    for (int i = 0; i < pages.size(); i++) kids.append(4 + 2 * i).append(" 0 R ");
    objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
    objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
    for (int i = 0; i < pages.size(); i++) {
      StringBuilder c = new StringBuilder("BT /F1 10 Tf 14 TL 40 800 Td\n");
      for (String line : pages.get(i)) c.append('(').append(escape(line)).append(") Tj T*\n");
      c.append("ET");
      objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
          + (5 + 2 * i) + " 0 R >>");
      objects.add("<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream");
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    List<Integer> offsets = new ArrayList<>();
    write(out, "%PDF-1.4\n");
    for (int i = 0; i < objects.size(); i++) {
      offsets.add(out.size());
      write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
    }
    int xref = out.size();
    StringBuilder x = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
    for (int off : offsets) x.append(String.format(Locale.ROOT, "%010d 00000 n \n", off));
    x.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
    write(out, x.toString());
    return new Doc(out.toByteArray(), "application/pdf");
  }

  /** A CSV sheet (UTF-8 with BOM so spreadsheet programs read Arabic text). */
  static Doc csv(List<List<String>> rows) {
    StringBuilder sb = new StringBuilder("\uFEFF");
    for (List<String> row : rows) {
      for (int i = 0; i < row.size(); i++) {
        String v = row.get(i) == null ? "" : row.get(i);
        if (i > 0) sb.append(',');
        sb.append(v.matches(".*[\",\\n].*") ? '"' + v.replace("\"", "\"\"") + '"' : v);
      }
      sb.append("\r\n");
    }
    return new Doc(sb.toString().getBytes(StandardCharsets.UTF_8), "text/csv; charset=utf-8");
  }

  /** PDF string literal: ASCII only (Helvetica has no Arabic glyphs), with ( ) \ escaped. */
  private static String escape(String s) {
    StringBuilder b = new StringBuilder();
    for (char ch : (s == null ? "" : s).toCharArray()) {
      if (ch == '(' || ch == ')' || ch == '\\') b.append('\\').append(ch);
      else b.append(ch >= 32 && ch < 127 ? ch : '?');
    }
    return b.toString();
  }

  private static void write(ByteArrayOutputStream out, String s) {
    out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
  }
}
