/*
 * Stand-in for Luban (top.zibin.luban), which no registry here serves: the filter a Luban
 * builder asks before compressing a file. Written for this project from the app's callers.
 */
package top.zibin.luban;

public interface CompressionPredicate {

    /** True to compress the file at this path; false to hand it back as it is. */
    boolean apply(String path);
}
