/*
 * Reads a list file of AAR paths joined by the platform path separator, then wipes and recreates
 * OUT. Each AAR is unpacked into OUT/<name>, and its classes.jar and its libs jars are unpacked
 * into CLASSES. The unzip helper serves both stages; only the jar stage drops META-INF entries.
 * CLASSES is never cleared, so entries from earlier runs stay, and a file written later overwrites
 * one at the same path.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Unpacks each AAR named in a class-path list file into OUT/&lt;name&gt;/ and extracts its classes.jar
 * and libs/*.jar (without META-INF) into CLASSES, which javac and surefire have on the class path.
 * Usage: java build/Unaar.java LIST OUT CLASSES
 */
public class Unaar {
    public static void main(String[] args) throws IOException {
        // Arguments are positional: LIST, OUT, CLASSES.
        Path list = Paths.get(args[0]), out = Paths.get(args[1]), classes = Paths.get(args[2]);
        // OUT is rebuilt from scratch so AARs dropped from the list leave nothing behind.
        deleteTree(out);
        Files.createDirectories(out);
        Files.createDirectories(classes);
        // A missing or blank list file means there are no AARs, though OUT is still recreated
        // empty.
        String text = Files.exists(list) ? Files.readString(list).trim() : "";
        if (text.isEmpty()) return;
        // File.pathSeparator is ":" on Unix and ";" on Windows, the same format a class path uses.
        for (String aar : text.split(File.pathSeparator)) {
            Path aarPath = Paths.get(aar);
            // For example, /deps/foo-1.0.aar becomes foo-1.0, so two AARs with the same file name
            // share one directory.
            String name = aarPath.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = out.resolve(name);
            unzip(Files.newInputStream(aarPath), dir, false);
            try (DirectoryStream<Path> jars = Files.newDirectoryStream(dir, "{classes.jar,libs/*.jar}")) {
                for (Path jar : jars) unzip(Files.newInputStream(jar), classes, true);
            }
            // Jars under libs/ are opened in their own pass over dir/libs.
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (DirectoryStream<Path> jars = Files.newDirectoryStream(libs, "*.jar")) {
                    for (Path jar : jars) unzip(Files.newInputStream(jar), classes, true);
                }
            }
        }
    }

    static void unzip(InputStream in, Path to, boolean skipMeta) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (skipMeta && e.getName().startsWith("META-INF")) continue;
                // Entry names are resolved and normalized against the target, and any name that
                // lands outside it, such as one starting with "../", is skipped.
                Path target = to.resolve(e.getName()).normalize();
                if (!target.startsWith(to)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(target);
                } else {
                    Files.createDirectories(target.getParent());
                    // Files.copy reads only up to the end of the current entry, and
                    // REPLACE_EXISTING means a class found in several jars keeps the copy written
                    // last.
                    Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var walk = Files.walk(p)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when it is deleted.
            for (Path q : (Iterable<Path>) walk.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
        }
    }
}
