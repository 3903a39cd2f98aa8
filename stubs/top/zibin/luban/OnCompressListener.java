// Replacement for Luban's OnCompressListener (Luban is not served): told on the main thread about each picture.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
