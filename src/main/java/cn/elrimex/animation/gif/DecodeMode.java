package cn.elrimex.animation.gif;

public enum DecodeMode {
    /**
     * The stored value is not read.
     */
    WAIT_FINISH (0),    //只有到解析完成才绘制
    SYNC_DECODER    (1),    // 解析与绘制同步
    COVER   (2);    // 渐进显示

    final int value;
    DecodeMode(int i){
        this.value = i;
    }
}
