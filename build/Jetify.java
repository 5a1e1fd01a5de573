// Build step: rewrites the support-library class names in pre-AndroidX class files to their AndroidX names
// (what Jetifier does in a Gradle build). Usage: java build/Jetify.java <class file>...
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class Jetify {
    /**
     * Rules run in order over each string, so a specific class must come before a prefix that
     * contains it. ViewPager precedes android/support/v4/view/; otherwise it would become
     * androidx/core/view/ViewPager, which its own rule no longer matches. A rule without a
     * trailing slash also renames longer names, e.g. RecyclerView$Adapter.
     */
    static final String[][] RULES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    public static void main(String[] args) throws IOException {
        for (String a : args) {
            Path p = Path.of(a);
            byte[] out = rewrite(Files.readAllBytes(p));
            // rewrite returns null when nothing was renamed, so such files are not written. An
            // IOException ends the run, and files handled before it stay rewritten.
            if (out != null) Files.write(p, out);
        }
    }

    static String map(String s) {
        for (String[] r : RULES) {
            // Each rule is applied to the slash form used in descriptors and to the dotted form a
            // string constant may hold, e.g. "android.support.annotation.NonNull" becomes
            // "androidx.annotation.NonNull".
            s = s.replace(r[0], r[1]).replace(r[0].replace('/', '.'), r[1].replace('/', '.'));
        }
        return s;
    }

    static byte[] rewrite(byte[] in) throws IOException {
        DataInputStream d = new DataInputStream(new java.io.ByteArrayInputStream(in));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(in.length + 256);
        DataOutputStream o = new DataOutputStream(bo);
        o.writeInt(d.readInt());
        o.writeShort(d.readUnsignedShort());
        o.writeShort(d.readUnsignedShort());
        // Slots are numbered from 1 to count - 1, hence the loop's start.
        int count = d.readUnsignedShort();
        o.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = d.readUnsignedByte();
            o.writeByte(tag);
            switch (tag) {
                case 1: {
                    byte[] b = new byte[d.readUnsignedShort()];
                    d.readFully(b);
                    // ISO-8859-1 maps each byte to one char and back, so bytes the rules leave
                    // alone are written back unchanged.
                    String s = new String(b, StandardCharsets.ISO_8859_1);
                    String m = map(s);
                    if (!m.equals(s)) { changed = true; b = m.getBytes(StandardCharsets.ISO_8859_1); }
                    // Renaming changes the length, e.g. android/support/annotation/ is 27 bytes
                    // and androidx/annotation/ is 20.
                    o.writeShort(b.length);
                    o.write(b);
                    break;
                }
                case 7: case 8: case 16: case 19: case 20: o.writeShort(d.readUnsignedShort()); break;
                case 15: o.writeByte(d.readUnsignedByte()); o.writeShort(d.readUnsignedShort()); break;
                // Long and Double take two slots, so i also skips the unusable next index.
                case 5: case 6: o.writeLong(d.readLong()); i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: o.writeInt(d.readInt()); break;
                // The size of an unknown entry is unknown, so the entries after it cannot be
                // located.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        if (!changed) return null;
        // The rest of the class refers to the pool by index; entry count and order are kept, so it
        // is copied verbatim.
        o.write(d.readAllBytes());
        return bo.toByteArray();
    }
}
