// Build step: rewrites support-library class references in the given class files to their AndroidX
// names (what Gradle's Jetifier does for AARs still built against the old support library).
// usage: java -cp asm.jar:asm-commons.jar build/Jetify.java <dir with .class files>
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

public class Jetify {
    /**
     * Prefixes are checked top to bottom and the first match wins. ViewPager must therefore come
     * before the broader android/support/v4/view/ entry, or it would be mapped into
     * androidx/core/view/. An entry without a trailing slash also matches nested classes:
     * android/support/v7/widget/RecyclerView$Adapter becomes
     * androidx/recyclerview/widget/RecyclerView$Adapter.
     */
    private static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] m : MAP) {
                    if (name.startsWith(m[0])) {
                        // Keeps whatever follows the matched prefix, so
                        // android/support/annotation/NonNull becomes androidx/annotation/NonNull.
                        return m[1] + name.substring(m[0].length());
                    }
                }
                // A name that matches no prefix passes through unchanged.
                return name;
            }
        };
        // Expects exactly one argument and walks the whole tree, subfolders included.
        // Try-with-resources closes the directory stream.
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            // Casting the stream's iterator to Iterable allows a plain loop. The checked
            // IOException from reading and writing can then leave main, which a forEach lambda
            // could not throw.
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassReader reader = new ClassReader(Files.readAllBytes(p));
                // Flags 0 mean max stack and frames are not recomputed. The remapper rewrites the
                // type names inside the existing frames, so no classes need loading.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                // Overwrites each class file in place.
                Files.write(p, writer.toByteArray());
            }
        }
    }
}
