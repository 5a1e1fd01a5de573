// Stand-in for XPopup (com.lxj.xpopup, JitPack only): the input popup's confirm callback.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
