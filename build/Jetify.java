/*
 * Copies a jar entry by entry, rewriting each class file so that type names starting with an old
 * support-library prefix point at their replacement, while every other entry passes through byte
 * for byte. An ASM Remapper holds the renaming rule and looks up MAP by prefix. For each class, a
 * ClassReader streams it through a ClassRemapper into a fresh ClassWriter, which applies that rule
 * to the names in the class.
 */
import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Build tool: rewrites a library jar built against the old support library (android.support.*)
 * to the androidx classes on the class path, as Android's Jetifier does. Usage: Jetify in.jar out.jar
 */
public class Jetify {
    /**
     * Order matters: map returns at the first prefix that matches, so a specific class entry must
     * come before a broader package prefix that also covers it, e.g.
     * android/support/v4/view/ViewPager before android/support/v4/view/.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v7/app/", "androidx/appcompat/app/"},
        {"android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] m : MAP) {
                    if (name.startsWith(m[0])) {
                        // Prefix match, not exact, with the rest of the name kept:
                        // android/support/v4/app/FragmentActivity becomes
                        // androidx/fragment/app/FragmentActivity, and
                        // android/support/v7/widget/RecyclerView$Adapter becomes
                        // androidx/recyclerview/widget/RecyclerView$Adapter.
                        return m[1] + name.substring(m[0].length());
                    }
                }
                // A name matching no prefix, including any other android/support class, comes back
                // unchanged.
                return name;
            }
        };
        // Closing the output stream at the end of the try block writes the zip central directory.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // readAllBytes stops at the end of the current entry, because ZipInputStream
                // reports end-of-stream at each entry boundary.
                byte[] bytes = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    // Flags 0 on reader and writer copy stack map frames and max stack/locals as
                    // they are instead of recomputing them, so no classes need loading;
                    // ClassRemapper renames the types inside the frames.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // The new ZipEntry carries only the name; time and sizes are set afresh by
                // ZipOutputStream.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }
}
