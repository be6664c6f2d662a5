// Stand-in for OkGo's Progress (not served): bytes sent so far of an upload body.
package com.lzy.okgo.model;

public class Progress {
    public final long currentSize;
    public final long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
