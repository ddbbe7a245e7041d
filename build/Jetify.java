// Build step (run by android-res.sh with ASM on the class path): points the classes under the given
// directories from the Android Support Library at their androidx / Material names, as the Android
// Gradle plugin's Jetifier does for libraries built against the support library.
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Rewrites every class file under the directories given as arguments, replacing support-library
 * type names with those from CLASSES and PACKAGES, and writes each result back over the same file.
 */
public class Jetify {
    /**
     * Whole-class renames keyed by internal name with slashes. A key matches only the exact outer
     * class; any inner-class suffix is carried over unchanged.
     */
    static final Map<String, String> CLASSES = Map.of(
            "android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout",
            "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout",
            "android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat",
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    /**
     * Package-prefix renames, tried only after no CLASSES key matches. So
     * android/support/v4/view/ViewPager goes to androidx/viewpager/widget, not androidx/core/view.
     * The two prefixes do not overlap, so at most one can match.
     */
    static final Map<String, String> PACKAGES = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/v4/view/", "androidx/core/view/");

    static final Remapper REMAPPER = new Remapper() {
        @Override
        public String map(String name) {
            // Example: android/support/v7/widget/RecyclerView$Adapter splits into outer
            // android/support/v7/widget/RecyclerView and rest $Adapter, which gives
            // androidx/recyclerview/widget/RecyclerView$Adapter.
            int inner = name.indexOf('$');
            String outer = inner < 0 ? name : name.substring(0, inner);
            String rest = inner < 0 ? "" : name.substring(inner);
            if (CLASSES.containsKey(outer)) return CLASSES.get(outer) + rest;
            for (Map.Entry<String, String> p : PACKAGES.entrySet()) {
                // The prefix test runs on the full name, inner suffix included. For example,
                // android/support/annotation/NonNull becomes androidx/annotation/NonNull.
                if (name.startsWith(p.getKey())) return p.getValue() + name.substring(p.getKey().length());
            }
            // Unmatched names stay as they are. Mapped names never start with a key again, so
            // running the tool twice over the same files changes nothing more.
            return name;
        }
    };

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            // Arguments that are not directories are skipped without an error.
            if (!Files.isDirectory(Paths.get(dir))) continue;
            List<Path> classes;
            // The paths are collected first, and the walk stream is closed by try-with-resources,
            // before any file is rewritten.
            try (Stream<Path> files = Files.walk(Paths.get(dir))) {
                classes = files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : classes) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                // With flags 0 the writer computes neither frames nor maximums; it writes the
                // visited ones, with their names remapped.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, REMAPPER), 0);
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
