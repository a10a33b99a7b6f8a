// Android build steps for Maven, run with the JDK's single-file source launcher by exec-maven-plugin:
//
//   java build-tools/AndroidRes.java classes --target <module>/target
//     (module android-libs) classes.jar + libs/*.jar of every AAR listed in target/aar/main.classpath
//     -> target/classes; of test-only AARs (target/aar/test.classpath) -> target/test-classes.
//     The app module depends on android-libs (and on its test-jar), so kotlinc, kapt, javac and
//     surefire all see these classes through Maven's reactor.
//
//   java build-tools/AndroidRes.java sources --src <dir> --list README.md --out <dir>
//     (module app) copies the sources to <out>, less the files that the README's list of files out
//     of the build names (`path`, a folder ending in /, or a glob), between the out-of-build markers
//
//   java build-tools/AndroidRes.java res --target <module>/target --manifest .. --res .. [--assets ..]
//     (module app) 1. res/ + AndroidManifest.xml + R.txt of every AAR -> target/aar/<name>/
//     2. rewrites what aapt v1 (Android 10) with the API 29 framework-res rejects
//     3. aapt package (app res first, then library res, --auto-add-overlay) -> target/resources.ap_
//     4. R.java for the app package (all symbols) and each library package (own R.txt symbols,
//        final ids) -> target/generated-sources/aapt
//     5. target/test-classes/com/android/tools/test_config.properties for Robolectric
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
  /**
   * normalize deletes every resource folder whose -vN suffix is above this level. For example,
   * values-v31 is deleted while drawable-v21 is kept.
   */
  static final int API_MAX = 29; // API level of Debian's framework-res.apk (Android 10)

  /**
   * The first argument picks the mode and the rest are "--key value" pairs. Both AAR lists are
   * read in every mode, and a list file that does not exist counts as empty.
   */
  public static void main(String[] args) throws Exception {
    Map<String, String> opt = new HashMap<>();
    // Pairs start at index 1, so "--target x" maps "target" to "x". A repeated key keeps its last
    // value, and an odd trailing argument is dropped.
    for (int i = 1; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    Path target = Paths.get(opt.getOrDefault("target", "target"));
    List<Path> mainAars = readList(target.resolve("aar/main.classpath"));
    List<Path> testAars = readList(target.resolve("aar/test.classpath"));
    // An AAR on both class paths counts as main only, so its classes land in target/classes and
    // not a second time in test-classes.
    testAars.removeAll(mainAars);
    if (args.length > 0 && args[0].equals("classes")) classes(target, mainAars, testAars);
    else if (args.length > 0 && args[0].equals("res")) res(target, mainAars, opt);
    else if (args.length > 0 && args[0].equals("sources")) sources(opt);
    else die("usage: AndroidRes.java classes|res --target DIR ...");
  }

  // ================================================================ mode "classes"
  static void classes(Path target, List<Path> mainAars, List<Path> testAars) throws IOException {
    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    Path stampFile = classes.resolve("META-INF/aar-classes.stamp");
    // The stamp holds only the two lists of AAR paths, in order. Any change in membership or order
    // causes a full re-extraction.
    String stamp = mainAars + "\n" + testAars;
    // The stamp lives inside target/classes, so cleaning that folder also forces a rebuild.
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) {
      System.out.println("[android-libs] AAR classes up to date");
      return;
    }
    // Both trees are wiped first so classes of AARs dropped from the lists do not linger.
    deleteTree(classes); deleteTree(testClasses);
    DirMerger main = new DirMerger(classes), test = new DirMerger(testClasses);
    // List order decides which copy of a duplicate entry is kept, because DirMerger keeps the
    // first.
    for (Path aar : mainAars) extractClasses(aar, main);
    for (Path aar : testAars) extractClasses(aar, test);
    // close writes the merged service files, so it must come after every add.
    main.close(); test.close();
    // The stamp is written last, so a run that fails before this point leaves no stamp and repeats
    // in full.
    Files.createDirectories(stampFile.getParent());
    Files.writeString(stampFile, stamp);
    System.out.println("[android-libs] classes of " + mainAars.size() + " AARs -> " + classes
        + ", of " + testAars.size() + " test AARs -> " + testClasses);
  }

  static void extractClasses(Path aar, DirMerger out) throws IOException {
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
          try (InputStream in = z.getInputStream(e)) { out.add(in, aar.getFileName().toString()); }
      }
    }
  }

  /** Unzips many jars into one folder: META-INF/services are concatenated, clashing *.kotlin_module renamed. */
  static class DirMerger implements Closeable {
    /**
     * Service file contents are gathered across every jar, keyed by entry path. The TreeMap gives
     * them a sorted write order in close.
     */
    final Path dir; final Map<String, ByteArrayOutputStream> services = new TreeMap<>();
    DirMerger(Path dir) { this.dir = dir; }
    void add(InputStream in, String from) throws IOException {
      ZipInputStream zin = new ZipInputStream(in);
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String n = e.getName();
        // Jar manifests and signature files directly under META-INF are never copied into the
        // merged folder.
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)")) continue;
        byte[] data = zin.readAllBytes();
        if (n.startsWith("META-INF/services/")) {
          ByteArrayOutputStream b = services.computeIfAbsent(n, k -> new ByteArrayOutputStream());
          // A newline follows each jar's copy so its last line cannot join the next jar's first
          // line.
          b.write(data); b.write('\n'); continue;
        }
        Path t = dir.resolve(n).normalize();
        // Entries whose normalized path would land outside the target folder are skipped.
        if (!t.startsWith(dir)) continue;
        if (n.endsWith(".kotlin_module"))  // kotlinc reads every META-INF/*.kotlin_module of a class folder
          for (int i = 2; Files.exists(t); i++) t = dir.resolve(n.replace(".kotlin_module", "_" + i + ".kotlin_module"));
        // The first copy of a file is kept. Only duplicates outside META-INF are reported.
        if (Files.exists(t)) {
          if (!n.startsWith("META-INF/")) System.out.println("[android-libs] warning: " + from + ": duplicate " + n + " (first kept)");
          continue;
        }
        Files.createDirectories(t.getParent());
        Files.write(t, data);
      }
    }
    public void close() throws IOException {
      for (var s : services.entrySet()) {
        // Each service file is written once, holding every jar's lines in the order they were
        // added.
        Path t = dir.resolve(s.getKey()); Files.createDirectories(t.getParent()); Files.write(t, s.getValue().toByteArray());
      }
    }
  }

  // ================================================================ mode "sources"
  static void sources(Map<String, String> opt) throws IOException {
    // src is made absolute and normalized so the paths from Files.walk compare against the
    // absolute globs built below.
    Path src = Paths.get(opt.get("src")).toAbsolutePath().normalize(), out = Paths.get(opt.get("out"));
    // List entries are resolved against the README's folder, not the working directory.
    Path root = Paths.get(opt.get("list")).toAbsolutePath().getParent();
    String text = Files.readString(Paths.get(opt.get("list")));
    // Only text between the two markers is read. If either marker is absent, the matcher sees an
    // empty string and nothing is excluded.
    int b = text.indexOf("<!-- BEGIN out-of-build -->"), e = text.indexOf("<!-- END out-of-build -->");
    List<PathMatcher> out_ = new ArrayList<>();
    // A token is any backticked text without whitespace or backticks.
    Matcher m = Pattern.compile("`([^`\\s]+)`").matcher(b < 0 || e < 0 ? "" : text.substring(b, e));
    while (m.find()) {
      String p = root.resolve(m.group(1)).normalize().toString();
      out_.add(FileSystems.getDefault().getPathMatcher("glob:" + (m.group(1).endsWith("/") ? p + "/**" : p)));
    }
    // The output is rebuilt from scratch on each run.
    deleteTree(out);
    int n = 0, skipped = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        if (out_.stream().anyMatch(pm -> pm.matches(f))) { skipped++; continue; }
        // Each copied file keeps its path relative to src.
        Path t = out.resolve(src.relativize(f));
        Files.createDirectories(t.getParent());
        Files.copy(f, t);
        n++;
      }
    }
    System.out.println("[sources] " + n + " files in the build, " + skipped + " out of it (README)");
  }

  // ================================================================ mode "res"
  static class Lib { String name, pkg; Path res, rTxt; }

  static void res(Path target, List<Path> aars, Map<String, String> opt) throws Exception {
    Path manifest = Paths.get(opt.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
    Path appRes = Paths.get(opt.getOrDefault("res", "src/main/res"));
    Path assets = Paths.get(opt.getOrDefault("assets", "src/main/assets"));
    String aapt = opt.getOrDefault("aapt", "aapt");
    Path framework = Paths.get(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
    // The run stops before any files change if the framework apk is not there.
    if (!Files.isRegularFile(framework)) die("missing " + framework + " (apt-get install aapt android-framework-res)");

    // 1. extract
    Path aarDir = target.resolve("aar");
    List<Lib> libs = new ArrayList<>();
    // Every AAR gets a Lib, even with no resources. Missing parts stay null.
    for (Path aar : aars) libs.add(extractRes(aar, aarDir));

    // 2. rewrite library resources for aapt v1 + API 29
    List<Path> resDirs = libs.stream().filter(l -> l.res != null).map(l -> l.res).collect(Collectors.toList());
    // The extracted copies are rewritten in place before aapt reads them.
    normalize(resDirs);

    // 3. aapt package
    Path out = target.resolve("aapt");
    // aapt's own R.java goes to the java folder, which nothing here reads. The R classes are
    // written in step 4 from the symbols folder's R.txt.
    Path rTxtDir = out.resolve("symbols"), junkJava = out.resolve("java");
    deleteTree(out); Files.createDirectories(rTxtDir); Files.createDirectories(junkJava);
    Path apk = target.resolve("resources.ap_");
    // -m writes into package folders under -J. --auto-add-overlay lets a later -S folder add new
    // resources instead of only overriding existing ones.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(),
        "-F", apk.toString(), "-J", junkJava.toString(), "--output-text-symbols", rTxtDir.toString()));
    List<String> navGraphs = new ArrayList<>();
    // The staged app folder is passed first. With aapt, the first -S folder wins over later ones
    // for the same resource.
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(stageAppRes(appRes, aarDir.resolve("_app/res"), navGraphs).toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // The exact command is saved and named in the failure message.
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p;
    // The merged output is drained in full before waitFor, so the child process cannot block on a
    // full pipe.
    try { p = new ProcessBuilder(cmd).redirectErrorStream(true).start(); }
    catch (IOException e) { die("cannot run " + aapt + " (apt-get install aapt android-framework-res): " + e.getMessage()); return; }
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // Missing-translation warnings and blank lines are left out of what is shown.
    String shown = Arrays.stream(log.split("\n")).filter(l -> !l.contains("has no default translation")
        && !l.isBlank()).collect(Collectors.joining("\n"));
    if (rc != 0) die("aapt failed (" + rc + "):\n" + shown + "\n(command in " + out.resolve("aapt-command.txt") + ")");
    if (!shown.isBlank()) System.out.println("[aapt] " + shown.replace("\n", "\n[aapt] "));

    // 4. R classes
    String appPkg = attr(Files.readString(manifest), "package");
    Symbols all = Symbols.read(rTxtDir.resolve("R.txt"));
    // For example, a graph main_graph compiled as xml gets R.navigation.main_graph with the same
    // value as R.xml.main_graph.
    for (String g : navGraphs) // aapt v1 has no "navigation" type: graphs were compiled as xml; R.navigation aliases them
      all.entries.computeIfAbsent("navigation", k -> new LinkedHashMap<>()).put(g, all.entries.get("xml").get(g));
    Path gen = target.resolve("generated-sources/aapt");
    deleteTree(gen);
    // With own null, every symbol comes from the final table itself, so none can be missing and
    // the null missing list is never touched.
    writeR(gen, appPkg, all, null, null);
    // The app package is seeded so a library declaring the same package never overwrites the app's
    // R.
    Set<String> done = new HashSet<>(Set.of(appPkg));
    List<String> missing = new ArrayList<>();
    for (Lib l : libs) {
      // A Lib is skipped if it has no R.txt, has no package, or its package was already written.
      // In the last case, the first AAR in list order wins.
      if (l.rTxt == null || l.pkg == null || !done.add(l.pkg)) continue;
      Symbols own = Symbols.read(l.rTxt);
      // An R.txt with no symbols frees the package again for a later AAR and keeps it out of the
      // count.
      if (own.entries.isEmpty()) { done.remove(l.pkg); continue; }
      writeR(gen, l.pkg, all, own, missing);
    }
    // The file is written even when empty, so it always reflects the last run.
    Files.write(out.resolve("missing-library-symbols.txt"), missing);
    // One is subtracted to leave out the app's own package.
    System.out.println("[android-res] " + libs.size() + " AARs, " + resDirs.size() + " with res, "
        + (done.size() - 1) + " library R classes; " + missing.size()
        + " library symbols not in the final table (set to 0, see target/aapt/missing-library-symbols.txt)");

    // 5. Robolectric 4.18.1 (binary resources mode) reads these three keys from the test class path;
    //    assets travel inside the resource apk (aapt -A)
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties pr = new Properties();
    pr.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    pr.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    pr.setProperty("android_custom_package", appPkg);
    try (Writer w = Files.newBufferedWriter(cfg)) { pr.store(w, "generated by build-tools/AndroidRes.java"); }
  }

  /**
   * Only the manifest, R.txt and res/ entries are unpacked, into target/aar/<AAR name without
   * .aar>. The folder is emptied first.
   */
  static Lib extractRes(Path aar, Path aarDir) throws IOException {
    Lib lib = new Lib();
    lib.name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path dir = aarDir.resolve(lib.name);
    deleteTree(dir);
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory() || !(n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("res/"))) continue;
        Path t = dir.resolve(n).normalize();
        // Entries whose normalized path would leave the AAR's folder are skipped.
        if (!t.startsWith(dir)) continue;
        Files.createDirectories(t.getParent());
        try (InputStream in = z.getInputStream(e)) { Files.copy(in, t); }
      }
    }
    Path m = dir.resolve("AndroidManifest.xml");
    // The package is the first package="..." value in the manifest text, or null.
    if (Files.exists(m)) lib.pkg = attr(Files.readString(m), "package");
    Path res = dir.resolve("res");
    // An empty res folder is not passed to aapt, because lib.res stays null.
    if (Files.isDirectory(res)) try (Stream<Path> s = Files.list(res)) { if (s.findAny().isPresent()) lib.res = res; }
    if (Files.exists(dir.resolve("R.txt"))) lib.rTxt = dir.resolve("R.txt");
    return lib;
  }

  /** Copies the app's res/: res/navigation* become res/xml* (aapt v1 lacks that type), no forward @id refs. */
  static Path stageAppRes(Path appRes, Path staged, List<String> navGraphs) throws IOException {
    // The staged copy is rebuilt on every run, so deleted app resources do not linger.
    deleteTree(staged);
    try (Stream<Path> s = Files.walk(appRes)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path rel = appRes.relativize(f);
        // This is the first path element below res. For example, "navigation-land" for
        // res/navigation-land/main.xml.
        String dir = rel.getName(0).toString();
        if (dir.equals("navigation") || dir.startsWith("navigation-")) {
          // For example, navigation-land/main.xml becomes xml-land/main.xml and records "main" as
          // a graph name.
          rel = Paths.get(dir.replaceFirst("^navigation", "xml")).resolve(rel.subpath(1, rel.getNameCount()));
          navGraphs.add(f.getFileName().toString().replaceFirst("\\.xml$", ""));
        }
        Path t = staged.resolve(rel);
        Files.createDirectories(t.getParent());
        if (f.toString().endsWith(".xml")) {
          String x = Files.readString(f).replace("@navigation/", "@xml/");
          // Outside values folders, every quoted "@id/ becomes "@+id/, so an id used before its
          // declaration is created at that use.
          if (!dir.startsWith("values")) x = x.replace("\"@id/", "\"@+id/");
          Files.writeString(t, x);
        } else Files.copy(f, t);
      }
    }
    return staged;
  }

  // ---------------------------------------------------------------- resource rewrites
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

  /**
   * There are three passes. The first drops folders above API_MAX while collecting the XML files
   * one level below each res folder. The second gathers every library's macros. The third rewrites
   * each file, so a macro from one library can fill a reference in another.
   */
  static void normalize(List<Path> resDirs) throws IOException {
    Map<String, String> macros = new HashMap<>();
    List<Path> files = new ArrayList<>();
    for (Path res : resDirs) {
      try (Stream<Path> s = Files.list(res)) {
        for (Path d : s.collect(Collectors.toList())) {
          // For example, values-night-v31 gives 31 and is deleted. A folder without a -vN suffix
          // is always kept.
          Matcher m = Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
          // (1) folders for API > 29 use attributes/colors the API 29 framework lacks: drop them
          if (m.find() && Integer.parseInt(m.group(1)) > API_MAX) { deleteTree(d); continue; }
          try (Stream<Path> fs = Files.list(d)) { fs.filter(f -> f.toString().endsWith(".xml")).forEach(files::add); }
        }
      }
    }
    for (Path f : files) if (isValues(f)) {
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path f : files) {
      // o keeps the original text so a file is rewritten only when something changed.
      String t = Files.readString(f), o = t;
      if (isValues(f)) {
        t = t.replaceAll("(?s)\\s*<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", "");    // (2) aapt2-only <macro>
        t = t.replaceAll("<id\\s+name=", "<item type=\"id\" name=");                  // (3) <id name=".."/>
        // For example, <dimen name="w">30%</dimen> becomes an item with type dimen and format
        // fraction holding 30%. A %p value is accepted too.
        t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([0-9.]+%p?)\\s*</dimen>",  // (4) <dimen>30%</dimen>
            "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // (5) styleables that re-declare the format of a framework attr
        t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        // Both attribute orders are handled: format before name above, and name before format
        // here.
        t = t.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
        // (6) android:lStar (API 31) -> a local attr whose R field has the same name (ColorStateListItem_android_lStar)
        t = t.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
      } else {
        // In layouts and other non-values files, the lStar attribute is removed from each element.
        t = t.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        t = t.replace("\"@id/", "\"@+id/");                                            // (7) forward @id refs
      }
      if (t.contains("@macro/")) {
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        m.appendTail(sb); t = sb.toString();
      }
      if (!t.equals(o)) Files.writeString(f, t);
    }
  }

  /**
   * True for values and its qualified variants such as values-night.
   */
  static boolean isValues(Path f) { return f.getParent().getFileName().toString().startsWith("values"); }

  // ---------------------------------------------------------------- R classes
  static class Symbols {
    /**
     * Types are sorted by the TreeMap. Names keep their R.txt order. Each entry holds the Java
     * kind ("int" or "int[]") and the value text.
     */
    final Map<String, LinkedHashMap<String, String[]>> entries = new TreeMap<>(); // type -> name -> {kind, value}
    static Symbols read(Path f) throws IOException {
      Symbols s = new Symbols();
      for (String line : Files.readAllLines(f)) {
        // For example, "int string app_name 0x7f0e001b" splits into kind, type, name and value.
        // The limit of 4 keeps an int[] value such as "{ 0x1, 0x2 }" whole. Lines with fewer parts
        // are ignored.
        String[] p = line.trim().split(" ", 4);
        if (p.length == 4) s.entries.computeIfAbsent(p[1], k -> new LinkedHashMap<>()).put(p[2], new String[] {p[0], p[3]});
      }
      return s;
    }
  }

  /**
   * Types and names come from own when it is given, otherwise from all. Values always come from
   * all, so library R classes carry the app's final ids.
   */
  static void writeR(Path gen, String pkg, Symbols all, Symbols own, List<String> missing) throws IOException {
    StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Generated by build-tools/AndroidRes.java from aapt's R.txt. */\n")
        .append("public final class R {\n  private R() {}\n");
    for (var type : (own != null ? own : all).entries.entrySet()) {
      sb.append("  public static final class ").append(type.getKey()).append(" {\n    private ")
        .append(type.getKey()).append("() {}\n");
      // A type absent from the final table gives an empty map, so every name of that type is
      // reported missing.
      var finals = all.entries.getOrDefault(type.getKey(), new LinkedHashMap<>());
      for (var e : type.getValue().entrySet()) {
        String kind = e.getValue()[0];
        String[] v = finals.get(e.getKey());
        // A missing int becomes 0, and a missing int[] becomes an empty array initializer.
        if (v == null) { missing.add(pkg + " " + type.getKey() + " " + e.getKey()); v = new String[] {kind, kind.equals("int[]") ? "{ }" : "0"}; }
        sb.append("    public static final ").append(kind).append(' ').append(e.getKey()).append(" = ").append(v[1]).append(";\n");
      }
      sb.append("  }\n");
    }
    sb.append("}\n");
    // For example, package a.b gives gen/a/b/R.java.
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb);
  }

  // ---------------------------------------------------------------- helpers
  static List<Path> readList(Path f) throws IOException {
    // Returns a mutable list because main calls removeAll on the test list.
    if (!Files.exists(f)) return new ArrayList<>();
    return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator))
        .filter(s -> !s.isBlank()).map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
  }

  static String attr(String xml, String name) {
    // Matches the first name="..." preceded by whitespace anywhere in the text. Returns null when
    // there is none.
    Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*\"([^\"]+)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse path order puts every child before its parent, so each folder is already empty
      // when it is deleted. A missing path is a no-op.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  /**
   * Exits with status 1. Callers still write return after die because the compiler cannot tell
   * that exit does not return.
   */
  static void die(String msg) { System.err.println("[android] ERROR: " + msg); System.exit(1); }
}
