// The Android step of the Maven build (run by exec-maven-plugin in generate-sources):
// unpacks the AARs onto the class path, links the app's and the libraries' resources with Debian's aapt2
// against framework-res.apk (writing R and the resource APK), compiles the .aidl files with Debian's aidl,
// and writes the test_config.properties that Robolectric reads.
// Usage: java build/AndroidRes.java BASEDIR TARGETDIR
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as a single-file Java program, and the steps in main keep a fixed order. The AAR loop comes
 * first because it fills libZips and packages for the app link. The stub APK must exist before the
 * app link names it with -I. The aidl step and the properties file need only the directories
 * created earlier.
 */
public class AndroidRes {
    static final String APP_PACKAGE = "com.mimefen.patient";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // Paths are made absolute because they are handed to external tools and written into
        // test_config.properties, where a relative path would depend on the working directory.
        // Fewer than two arguments end in ArrayIndexOutOfBoundsException.
        Path base = Paths.get(args[0]).toAbsolutePath(), target = Paths.get(args[1]).toAbsolutePath();
        Path android = target.resolve("android"), flat = android.resolve("flat");
        Files.createDirectories(flat);
        // Both class directories are created up front so unzip can write jar contents into them
        // before the compiler makes them.
        Files.createDirectories(target.resolve("classes"));
        Files.createDirectories(target.resolve("test-classes"));
        List<Path> libZips = new ArrayList<>();
        TreeSet<String> packages = new TreeSet<>();
        // The main scope runs before test. AARs in either scope put their jars into the matching
        // class directory, but only main-scope AARs have their resources compiled and linked.
        for (String scope : new String[] {"main", "test"}) {
            Path dir = target.resolve("aar").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            List<Path> aars;
            // Sorting by file name keeps the order of unpacking, and so the order of the -R
            // arguments later, the same from run to run.
            try (Stream<Path> s = Files.list(dir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = android.resolve("aar").resolve(name);
                // Any earlier extraction of the same library is removed first, so no files from an
                // older copy survive.
                deleteTree(out);
                unzip(aar, out);
                // The AAR is removed once unpacked, so each run handles only the AARs placed in
                // this directory since the previous run.
                Files.delete(aar);
                Path classesDir = target.resolve(scope.equals("main") ? "classes" : "test-classes");
                List<Path> jars = new ArrayList<>();
                if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
                if (Files.isDirectory(out.resolve("libs"))) try (Stream<Path> s = Files.list(out.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
                // All jars go into one directory with replacement, so when two jars hold the same
                // entry the one unpacked last wins.
                for (Path jar : jars) unzip(jar, classesDir);
                Path res = out.resolve("res");
                // Skips test-scope AARs, AARs without res, and res trees that hold only empty
                // directories, since aapt2 has nothing to compile for them.
                if (!scope.equals("main") || !Files.isDirectory(res) || isEmpty(res)) continue;
                prepareLibraryRes(res);
                Path zip = flat.resolve(name + ".zip");
                run("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString());
                libZips.add(zip);
                Path rtxt = out.resolve("R.txt");
                // A non-empty R.txt means the library declares resources, so its manifest package
                // joins --extra-packages and aapt2 writes an R class for it too. The app package
                // already gets one. androidx.cardview is left out because its R is the committed
                // source whose ids stableIds pins. The TreeSet drops duplicates and keeps the list
                // sorted.
                if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(out.resolve("AndroidManifest.xml")));
                    if (m.find() && !m.group(1).equals(APP_PACKAGE) && !m.group(1).equals("androidx.cardview")) packages.add(m.group(1));
                }
            }
        }
        // A stub "android" package holding the framework attr lStar (API 31), which androidx.core's resources name.
        Path stub = android.resolve("stub");
        deleteTree(stub);
        Files.createDirectories(stub.resolve("res/values"));
        Files.writeString(stub.resolve("res/values/public.xml"), "<resources><attr name=\"lStar\" format=\"float\"/>"
                + "<public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/></resources>");
        Files.writeString(stub.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>");
        run("aapt2", "compile", "--dir", stub.resolve("res").toString(), "-o", stub.resolve("stub.zip").toString());
        // The stub is linked against the framework with -x, aapt2's flag for building under the
        // framework's package id, so its lStar can carry an id in the android package. The app
        // link then takes stub.apk as a second -I.
        run("aapt2", "link", "-o", stub.resolve("stub.apk").toString(), "--manifest", stub.resolve("AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-x", stub.resolve("stub.zip").toString());

        Path appZip = flat.resolve("app.zip");
        Files.deleteIfExists(appZip);
        run("aapt2", "compile", "--dir", base.resolve("src/main/res").toString(), "-o", appZip.toString());
        Path stableIds = android.resolve("stable-ids.txt");
        // The ids come from the committed androidx.cardview R source, so the ids aapt2 assigns in
        // the app package equal the constants compiled from that file.
        Files.writeString(stableIds, stableIds(base.resolve("src/main/java/androidx/cardview/R.java")));
        Path gen = target.resolve("generated-sources/aapt");
        // The generated R sources are wiped each run, so an R class for a package no longer in
        // --extra-packages does not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // --auto-add-overlay lets the -R overlays add resources that no earlier input defines.
        // --java writes the R classes into gen.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", target.resolve("resources.ap_").toString(),
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-I", stub.resolve("stub.apk").toString(), "--auto-add-overlay", "--java", gen.toString(),
                "--stable-ids", stableIds.toString()));
        if (!packages.isEmpty()) { link.add("--extra-packages"); link.add(String.join(":", packages)); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { link.add("-A"); link.add(base.resolve("src/main/assets").toString()); }
        for (Path z : libZips) { link.add("-R"); link.add(z.toString()); }
        // The app archive is passed last because aapt2 gives the last conflicting -R resource
        // precedence, so the app's resources override the libraries'.
        link.add("-R"); link.add(appZip.toString());
        run(link.toArray(new String[0]));

        Path aidlSrc = base.resolve("src/main/aidl"), aidlOut = target.resolve("generated-sources/aidl");
        deleteTree(aidlOut);
        Files.createDirectories(aidlOut);
        if (Files.isDirectory(aidlSrc)) {
            List<String> files;
            try (Stream<Path> s = Files.walk(aidlSrc)) { files = s.filter(p -> p.toString().endsWith(".aidl")).map(Path::toString).sorted().collect(Collectors.toList()); }
            if (!files.isEmpty()) {
                // All files go to one aidl run, with the source root as the import path, so a file
                // can refer to types in other packages.
                List<String> cmd = new ArrayList<>(List.of("aidl", "--lang=java", "-I" + aidlSrc, "-o", aidlOut.toString()));
                cmd.addAll(files);
                run(cmd.toArray(new String[0]));
            }
        }
        // Robolectric finds this file on the test class path as
        // com/android/tools/test_config.properties, so it is written into test-classes.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Points Robolectric at the app's unmerged manifest, at the resources.ap_ written by the
        // link above, and at the package whose R class to use.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Drops resources for API levels above the framework's (29) and inlines macros, which aapt2 2.19 predates. */
    static void prepareLibraryRes(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        // Matches a trailing version qualifier. values-v31 and values-night-v31 are deleted;
        // values-v29 and values are kept.
        Pattern api = Pattern.compile("-v(\\d+)$");
        for (Path d : dirs) {
            Matcher m = api.matcher(d.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) > 29) deleteTree(d);
        }
        Map<String, String> macros = new HashMap<>();
        // Only macros whose body holds no tag are recognised. The pattern also takes trailing
        // whitespace, so removing a definition leaves no blank line.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path x : xmls) {
            String text = Files.readString(x);
            if (!text.contains("<macro")) continue;
            Matcher m = macro.matcher(text);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            // Definitions are stripped from the file before aapt2 compiles it.
            Files.writeString(x, macro.matcher(text).replaceAll(""));
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path x : xmls) {
            String text = Files.readString(x);
            if (!text.contains("@macro/")) continue;
            // Up to five passes resolve macros whose values name other macros. Names missing from
            // the map are put back as written, so such references survive unchanged.
            for (int i = 0; i < 5 && text.contains("@macro/"); i++)
                text = use.matcher(text).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group(0))));
            Files.writeString(x, text);
        }
    }

    /** Pins the ids of the committed androidx.cardview.R so that they match the linked resource table. */
    static String stableIds(Path cardviewR) throws IOException {
        StringBuilder out = new StringBuilder();
        String type = null;
        // Reads the R source line by line. A "class X {" line sets the current resource type, and
        // each int field after it becomes one stable-id line.
        Pattern cls = Pattern.compile("class (\\w+)\\s*\\{"), field = Pattern.compile("static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
        for (String line : Files.readAllLines(cardviewR)) {
            Matcher c = cls.matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            Matcher f = field.matcher(line);
            // styleable fields are skipped because they hold attribute indices, not resource ids.
            // Fields before any class line are skipped too.
            if (type == null || type.equals("styleable") || !f.find()) continue;
            // Style names are written with dots: a field CardView_Dark becomes
            // style/CardView.Dark.
            String name = type.equals("style") ? f.group(1).replace('_', '.') : f.group(1);
            // Hex and decimal are both accepted: "= 0x7f010000;" and "= 2130771968;" give the same
            // id.
            long id = f.group(2).startsWith("0x") ? Long.parseLong(f.group(2).substring(2), 16) : Long.parseLong(f.group(2));
            // Each line reads like "com.mimefen.patient:color/cardview_dark_background =
            // 0x7f010000". Ids are filed under the app package, where library resources are
            // linked.
            out.append(APP_PACKAGE).append(':').append(type).append('/').append(name).append(" = 0x").append(Long.toHexString(id)).append('\n');
        }
        return out.toString();
    }

    /**
     * True when no regular file lies anywhere below dir, such as a res tree of empty folders.
     */
    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.noneMatch(Files::isRegularFile); }
    }

    static void run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit becomes an IOException that stops the build. The command in the message
        // is cut to 400 characters because link commands can list many archives.
        if (p.waitFor() != 0) throw new IOException("failed (" + p.exitValue() + "): " + String.join(" ", cmd).substring(0, Math.min(400, String.join(" ", cmd).length())));
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = out.resolve(e.getName()).normalize();
                // An entry whose normalised path leaves out, such as "../x", is skipped rather
                // than written outside the target.
                if (!p.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                // Files.copy reads the ZipInputStream only to the end of the current entry.
                // Existing files are overwritten.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order puts each path after everything below it, so directories are empty when
        // deleted.
        try (Stream<Path> s = Files.walk(p)) { for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q); }
    }
}
