// Replacement for Luban's CompressionPredicate (Luban is not served): says whether a picture is to be compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
