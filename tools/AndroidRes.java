// Build helper run by Maven with the JDK's single-file launcher (no Android SDK, no Gradle).
//   java AndroidRes.java unpack <aar dir> <classes out> <res out>
//     puts each AAR's classes.jar and libs/*.jar into <classes out>, its assets into <res out>/assets
//     and a copy of its res/ (of an apklib: its res/, and its src/ into <res out>/<name>/src),
//     rewritten so that Debian's aapt v1 accepts all libraries in one table, into <res out>.
//   java AndroidRes.java package <manifest> <app res> <res out of unpack> <assets> <framework apk> <gen dir> <ap_ out>
//     runs aapt for the three app packages and writes a thin R for each library package.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The two modes share state only through files under the res out folder: unpack writes order.txt,
 * a package.txt per library and renamed.txt, and package reads them back, so unpack must run first
 * on the same folder.
 */
public class AndroidRes {
    static final String APP_R = "com.renralin.utapao";
    /**
     * All of these except the manifest's own package are handed to aapt as extra packages, and all
     * three are taken out of the library package set so no thin R is written over their R classes.
     */
    static final List<String> APP_PACKAGES = List.of(APP_R, "th.co.braravia.android.u_tapao", "net.privemex.tapaoar");

    public static void main(String[] args) throws Exception {
        // Any first argument other than "unpack" leads to packageRes, which reads args[1] to
        // args[7]; fewer arguments end in an ArrayIndexOutOfBoundsException.
        if (args[0].equals("unpack")) unpack(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
        else packageRes(args);
    }

    static boolean isSupport(String name) {
        return name.startsWith("com.android.support");
    }

    // androidx and the rest first, the support library last: the left-most res folder wins in aapt.
    static int order(String name) {
        // For example "androidx.core-1.0" gives 0, "com.android.support-appcompat" gives 2 and any
        // other name 1; packageRes passes the -S folders in this order.
        if (name.startsWith("androidx.") || name.startsWith("com.google.android.material")) return 0;
        return isSupport(name) ? 2 : 1;
    }

    static void unpack(Path aarDir, Path classesOut, Path resOut) throws Exception {
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorted by path so runs repeat the same order; a class file of a later archive
            // overwrites one of the same path from an earlier archive.
            aars = s.filter(p -> p.toString().endsWith(".aar") || p.toString().endsWith(".apklib")).sorted().collect(Collectors.toList());
        }
        List<String> names = new ArrayList<>();
        for (Path aar : aars) {
            // "foo-1.2.aar" gives the name "foo-1.2", which names the library's folder under res
            // out and its line in order.txt.
            String name = aar.getFileName().toString().replaceAll("\\.(aar|apklib)$", "");
            boolean apklib = aar.toString().endsWith(".apklib");
            Path resDir = resOut.resolve(name);
            // Only this library's folder is cleared, so stale res or src from an earlier run is
            // dropped; the shared assets folder is not cleared here.
            deleteTree(resDir);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // An apklib's libs/ hold an old support-v4 that stays off the class path.
                    if (!apklib && (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) {
                        unzipClasses(zip.getInputStream(e), classesOut);
                    } else if ((n.startsWith("res/") || n.startsWith("assets/") || (apklib && n.startsWith("src/"))) && !e.isDirectory()) {
                        // Assets of all archives share one folder, where a later archive's file
                        // overwrites one of the same path; res and src keep their prefix under the
                        // library's folder.
                        Path out = (n.startsWith("assets/") ? resOut : resDir).resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                    } else if (n.equals("AndroidManifest.xml")) {
                        String text = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(text);
                        Files.createDirectories(resDir);
                        // An empty line is written when no package attribute is found, and
                        // packageRes skips empty package names.
                        Files.writeString(resDir.resolve("package.txt"), m.find() ? m.group(1) : "");
                    }
                }
            }
            names.add(name);
        }
        // Names are sorted by group, then alphabetically within a group, so the support library
        // always comes after every other library.
        names.sort(Comparator.comparingInt(AndroidRes::order).thenComparing(Comparator.naturalOrder()));
        // Archives without a res folder stay in order.txt but are left out of the rewrite, since
        // walking a missing folder would throw.
        List<String> withRes = names.stream().filter(n -> Files.isDirectory(resOut.resolve(n).resolve("res"))).collect(Collectors.toList());
        rewrite(resOut, withRes);
        Files.write(resOut.resolve("order.txt"), names);
    }

    static void unzipClasses(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            byte[] data = zin.readAllBytes();
            // A module file too new to read is dropped; any entry that is neither a class file nor
            // a module file, such as META-INF files, is dropped too.
            if (n.endsWith(".kotlin_module") && !kotlinModuleReadable(data)) continue;
            if (!n.endsWith(".class") && !n.endsWith(".kotlin_module")) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            Files.write(p, data);
        }
    }

    // kotlinc 1.7 reads module metadata up to 1.8.
    static boolean kotlinModuleReadable(byte[] d) {
        // A file under 12 bytes is kept, since no version can be read from it; otherwise bytes 4
        // to 7 and 8 to 11 are read big-endian as major and minor, so 1.8 is kept and 1.9 or 2.0
        // dropped.
        if (d.length < 12) return true;
        int major = ((d[4] & 0xff) << 24) | ((d[5] & 0xff) << 16) | ((d[6] & 0xff) << 8) | (d[7] & 0xff);
        int minor = ((d[8] & 0xff) << 24) | ((d[9] & 0xff) << 16) | ((d[10] & 0xff) << 8) | (d[11] & 0xff);
        return major < 1 || (major == 1 && minor <= 8);
    }

    /**
     * The element that stays in its document as the single definition, and the union of every
     * format seen for the name, in first-seen order.
     */
    static final class AttrDef {
        Element element;
        Set<String> formats = new LinkedHashSet<>();
    }

    // Makes the libraries' res acceptable to aapt v1 in one table: an attr is defined once (the
    // first definition, given the union of formats and enum/flag values), android: attrs carry no
    // format, <id> tags become items, forward @id/ references become @+id/, and the support
    // library's copies of file resources that androidx also has are renamed NAME__sl.
    static void rewrite(Path resOut, List<String> names) throws Exception {
        // Keyed by attr name across all libraries, so the library that comes first in order keeps
        // the definition and later ones only add to it.
        Map<String, AttrDef> attrs = new HashMap<>();
        Map<Path, Document> docs = new LinkedHashMap<>();
        // This check works because support libraries are sorted last: every non-support file name
        // is known before any support file is tested.
        Set<String> nonSupportFiles = new HashSet<>();
        // Tree map and tree sets keep renamed.txt and the reference rewriting in sorted order.
        Map<String, Set<String>> renamed = new TreeMap<>();
        for (String name : names) {
            for (Path f : files(resOut.resolve(name).resolve("res"))) {
                String dir = f.getParent().getFileName().toString();
                // "drawable-hdpi" gives the type "drawable"; the base cuts at the first dot, so
                // "abc_btn.9.png" gives "abc_btn", matching renameFile.
                String type = dir.split("-")[0];
                String base = f.getFileName().toString().replaceAll("\\..*$", "");
                if (type.equals("values")) {
                    if (!f.toString().endsWith(".xml")) continue;
                    Document doc = parse(f);
                    fixValues(doc, attrs);
                    docs.put(f, doc);
                } else if (!isSupport(name)) {
                    nonSupportFiles.add(type + "/" + base);
                } else if (nonSupportFiles.contains(type + "/" + base)) {
                    renamed.computeIfAbsent(type, k -> new TreeSet<>()).add(base);
                }
            }
        }
        // Written only after the whole first pass, since a later library's repeat can change the
        // first definition's element, which lives in a document parsed earlier.
        for (Map.Entry<Path, Document> e : docs.entrySet()) write(e.getValue(), e.getKey());
        for (String name : names) {
            for (Path f : files(resOut.resolve(name).resolve("res"))) {
                if (!f.toString().endsWith(".xml")) {
                    if (isSupport(name)) renameFile(f, renamed);
                    continue;
                }
                String type = f.getParent().getFileName().toString().split("-")[0];
                String text = Files.readString(f);
                String fixed = text;
                // Only a quote directly before "@id/" is matched, so only attribute values that
                // start with the reference change, and never in values files.
                if (!type.equals("values")) fixed = fixed.replace("\"@id/", "\"@+id/");
                if (isSupport(name)) {
                    for (Map.Entry<String, Set<String>> r : renamed.entrySet()) {
                        for (String n : r.getValue()) {
                            // The word boundary stops "@drawable/abc" from also matching
                            // "@drawable/abc_x"; only support library files are rewritten, so
                            // other libraries still point at their own copy.
                            fixed = fixed.replaceAll("@" + r.getKey() + "/" + Pattern.quote(n) + "\\b", "@" + r.getKey() + "/" + n + "__sl");
                        }
                    }
                }
                // Written before renameFile moves the file, since the path f no longer exists
                // after the move.
                if (!fixed.equals(text)) Files.writeString(f, fixed);
                if (isSupport(name)) renameFile(f, renamed);
            }
        }
        List<String> lines = new ArrayList<>();
        renamed.forEach((t, set) -> set.forEach(n -> lines.add(t + " " + n)));
        // Each line is "type base", which packageRes splits on the space.
        Files.write(resOut.resolve("renamed.txt"), lines);
    }

    static void renameFile(Path f, Map<String, Set<String>> renamed) throws IOException {
        String type = f.getParent().getFileName().toString().split("-")[0];
        String file = f.getFileName().toString();
        int dot = file.indexOf('.');
        String base = dot < 0 ? file : file.substring(0, dot);
        if (renamed.getOrDefault(type, Set.of()).contains(base)) {
            // The full tail from the first dot is kept, so "abc_btn.9.png" becomes
            // "abc_btn__sl.9.png".
            Files.move(f, f.resolveSibling(base + "__sl" + (dot < 0 ? "" : file.substring(dot))));
        }
    }

    static void fixValues(Document doc, Map<String, AttrDef> attrs) {
        Element root = doc.getDocumentElement();
        // children returns a snapshot list, so replacing or removing elements of the tree during
        // the loop does not skip any.
        for (Element e : children(root)) {
            if (e.getTagName().equals("id")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
            } else if (e.getTagName().equals("attr")) {
                if (defineAttr(e, attrs, true)) root.removeChild(e);
            } else if (e.getTagName().equals("declare-styleable")) {
                for (Element a : children(e)) {
                    if (!a.getTagName().equals("attr")) continue;
                    // Attrs of the android namespace lose their format and all enum or flag
                    // children, leaving a bare reference.
                    if (a.getAttribute("name").startsWith("android:")) {
                        a.removeAttribute("format");
                        for (Element c : children(a)) a.removeChild(c);
                    } else if (defineAttr(a, attrs, false)) {
                        Element ref = doc.createElement("attr");
                        ref.setAttribute("name", a.getAttribute("name"));
                        e.replaceChild(ref, a);
                    }
                }
            }
        }
    }

    // Returns true when this element repeats a definition made before and is to be dropped.
    // A top-level <attr> without a format declares the attr too; in a styleable it only refers to it.
    static boolean defineAttr(Element a, Map<String, AttrDef> attrs, boolean topLevel) {
        String name = a.getAttribute("name");
        // A styleable child such as an attr with only a name defines nothing: it returns false and
        // is left unchanged.
        boolean defines = topLevel || a.hasAttribute("format") || !children(a).isEmpty();
        if (!defines) return false;
        AttrDef first = attrs.get(name);
        if (first == null) {
            first = new AttrDef();
            first.element = a;
            if (a.hasAttribute("format")) first.formats.addAll(Arrays.asList(a.getAttribute("format").split("\\|")));
            attrs.put(name, first);
            return false;
        }
        if (a.hasAttribute("format")) {
            first.formats.addAll(Arrays.asList(a.getAttribute("format").split("\\|")));
            // The first element's format becomes the union, so "color" first and "reference" later
            // gives "color|reference".
            first.element.setAttribute("format", String.join("|", first.formats));
        }
        Set<String> have = new HashSet<>();
        for (Element c : children(first.element)) have.add(c.getAttribute("name"));
        List<Element> firstChildren = children(first.element);
        // The kind is the tag of the first definition's first child; a repeat's children of
        // another tag, or with a name it already has, are skipped, while a first definition
        // without children takes all of them.
        String kind = firstChildren.isEmpty() ? null : firstChildren.get(0).getTagName();
        for (Element c : children(a)) {
            if (have.contains(c.getAttribute("name"))) continue;
            if (kind != null && !kind.equals(c.getTagName())) continue;
            // Imported because the repeat can belong to another library's document.
            first.element.appendChild(first.element.getOwnerDocument().importNode(c, true));
        }
        return true;
    }

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        NodeList nl = e.getChildNodes();
        // Only element nodes are collected; text and comment nodes are skipped.
        for (int i = 0; i < nl.getLength(); i++) if (nl.item(i) instanceof Element) out.add((Element) nl.item(i));
        return out;
    }

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        return dbf.newDocumentBuilder().parse(f.toFile());
    }

    static void write(Document doc, Path f) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        // A transformer with default settings writes the changed tree back over the file it came
        // from.
        t.transform(new DOMSource(doc), new StreamResult(f.toFile()));
    }

    /** The files under a folder, sorted. */
    static List<Path> files(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Sorted by path so visiting order, and with it which definition comes first, is the
            // same on each run.
            return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes each folder's contents before the folder.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    static void packageRes(String[] args) throws Exception {
        Path manifest = Paths.get(args[1]), appRes = Paths.get(args[2]), resOut = Paths.get(args[3]);
        Path assets = Paths.get(args[4]), gen = Paths.get(args[6]), apOut = Paths.get(args[7]);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", args[5], "-S", appRes.toString()));
        List<String> names = Files.readAllLines(resOut.resolve("order.txt"));
        Set<String> libPackages = new TreeSet<>();
        for (String name : names) {
            Path dir = resOut.resolve(name);
            // Library res folders follow the app's own in order.txt order; a library with
            // package.txt but no res still gets a thin R.
            if (Files.isDirectory(dir.resolve("res"))) cmd.addAll(List.of("-S", dir.resolve("res").toString()));
            if (Files.exists(dir.resolve("package.txt"))) libPackages.add(Files.readString(dir.resolve("package.txt")).trim());
        }
        // The app's assets and the libraries' (the app's win) in one folder: aapt takes one.
        Path merged = apOut.resolveSibling("merged-assets");
        deleteTree(merged);
        // Library assets are copied first and the app's last, so on a clash the app's file
        // replaces the library's.
        for (Path dir : List.of(resOut.resolve("assets"), assets)) {
            if (!Files.isDirectory(dir)) continue;
            for (Path f : files(dir)) {
                Path out = merged.resolve(dir.relativize(f).toString());
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // The merged folder exists only when at least one file was copied, and only then is it
        // passed to aapt.
        if (Files.isDirectory(merged)) cmd.addAll(List.of("-A", merged.toString()));
        String manifestPackage = readPackage(manifest);
        // When the manifest's package is not one of the three, all three become extra packages.
        List<String> extra = APP_PACKAGES.stream().filter(p -> !p.equals(manifestPackage)).collect(Collectors.toList());
        // Cleared so no R class from a previous run stays in gen.
        deleteTree(gen);
        Files.createDirectories(gen);
        cmd.addAll(List.of("-J", gen.toString(), "-F", apOut.toString(), "--extra-packages", String.join(":", extra)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path appR = gen.resolve(APP_R.replace('.', '/')).resolve("R.java");
        // The nested classes lose final so each library R class can extend them; the int constants
        // stay final.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        Files.writeString(appR, r);
        Map<String, String> ids = new HashMap<>();
        String type = null;
        // Keys are "type/name" with the type taken from the last class header seen, for example
        // "drawable/abc_btn__sl", mapped to its hex value.
        for (String line : r.split("\n")) {
            Matcher c = Pattern.compile("public static class (\\w+)").matcher(line);
            if (c.find()) type = c.group(1);
            Matcher f = Pattern.compile("public static final int (\\w+)=(0x[0-9a-f]+);").matcher(line);
            if (f.find()) ids.put(type + "/" + f.group(1), f.group(2));
        }
        List<String> types = new ArrayList<>();
        Matcher c = Pattern.compile("public static class (\\w+)").matcher(r);
        while (c.find()) types.add(c.group(1));
        Map<String, List<String>> renamed = new HashMap<>();
        for (String line : Files.readAllLines(resOut.resolve("renamed.txt"))) {
            String[] parts = line.split(" ");
            renamed.computeIfAbsent(parts[0], k -> new ArrayList<>()).add(parts[1]);
        }
        libPackages.removeAll(APP_PACKAGES);
        for (String pkg : libPackages) {
            if (pkg.isEmpty()) continue;
            // Support code is told apart by its package name here, while the unpack step goes by
            // archive file name.
            boolean support = pkg.startsWith("android.support");
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String t : types) {
                // Each nested class extends the app's class of the same type, so every id is
                // reachable through the library's R by inheritance.
                sb.append("    public static final class ").append(t).append(" extends ").append(APP_R).append(".R.").append(t).append(" {\n");
                if (support) {
                    // For the support library each renamed name gets a field under its old name
                    // holding the __sl id, hiding the inherited one, so support code reaches its
                    // own renamed copy; names aapt gave no id are skipped.
                    for (String n : renamed.getOrDefault(t, List.of())) {
                        String id = ids.get(t + "/" + n + "__sl");
                        if (id != null) sb.append("        public static final int ").append(n).append(" = ").append(id).append(";\n");
                    }
                }
                sb.append("    }\n");
            }
            sb.append("}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    static String readPackage(Path manifest) throws IOException {
        // The first package attribute in the text wins; "" when there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }
}
