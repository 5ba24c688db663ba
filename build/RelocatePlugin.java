// Rewrites a Kotlin compiler plugin built for the shaded (embeddable) compiler so that the unshaded compiler,
// which kotlin-maven-plugin runs, can load it: org/jetbrains/kotlin/com/intellij/... becomes com/intellij/...
// Usage: java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED
//             --add-exports java.base/jdk.internal.org.objectweb.asm.commons=ALL-UNNAMED
//             build/RelocatePlugin.java IN.jar OUT.jar
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;
import jdk.internal.org.objectweb.asm.*;
import jdk.internal.org.objectweb.asm.commons.*;

public class RelocatePlugin {
  static final String FROM = "org/jetbrains/kotlin/com/intellij/", TO = "com/intellij/";

  public static void main(String[] args) throws IOException {
    Path out = Paths.get(args[1]);
    Files.createDirectories(out.toAbsolutePath().getParent());
    Remapper remapper = new Remapper() {
      @Override public String map(String name) {
        return name.startsWith(FROM) ? TO + name.substring(FROM.length()) : name;
      }
    };
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
         ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(out.toFile()))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] bytes = in.readAllBytes();
        if (e.getName().endsWith(".class")) {
          ClassReader reader = new ClassReader(bytes);
          ClassWriter writer = new ClassWriter(0);
          reader.accept(new ClassRemapper(writer, remapper), 0);
          bytes = writer.toByteArray();
        }
        zos.putNextEntry(new ZipEntry(e.getName()));
        zos.write(bytes);
        zos.closeEntry();
      }
    }
  }
}
