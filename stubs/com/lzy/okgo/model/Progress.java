// Stand-in for OkGo's Progress (not served): an upload's progress; this stand-in reports none.
package com.lzy.okgo.model;

public class Progress {
}
