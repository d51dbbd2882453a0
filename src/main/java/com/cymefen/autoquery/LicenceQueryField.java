/*
 * Parses a dash-separated field spec into a name, a packed numeric code and an optional value, and
 * builds a Chinese input prompt from the decoded type.
 */
package com.cymefen.autoquery;

final class LicenceQueryField {
    public static final String[] LABELS;
    public String name;
    public int type;
    public String value;
    public int flag;
    public int suffixLength;
    
    static {
        LABELS = new String[] { "填充", "驾驶员姓名", "驾驶证号", "驾驶证档案号" };
    }
    
    public LicenceQueryField(final String source) {
        final String[] pair = source.split("-");
        this.name = pair[0];
        this.type = Integer.parseInt(pair[1]);
        // Code 312 gives suffixLength 3, flag 1, type 2; type is reduced last so that these
        // divisions still see the full code.
        this.suffixLength = this.type / 100;
        this.flag = this.type / 10 % 10;
        this.type %= 10;
        if (pair.length == 3) {
            this.value = pair[2];
        }
    }
    
    public final String getLabel() {
        // Type 0 and out-of-range types have no label, so getPrompt returns null for them.
        return (this.type <= 0 || this.type >= LicenceQueryField.LABELS.length) ? null : LicenceQueryField.LABELS[this.type];
    }
    
    public final String getPrompt() {
        if (this.getLabel() == null) {
            return null;
        }
        String label = "请输入" + this.getLabel();
        if (this.suffixLength > 0) {
            label = String.valueOf(label) + "的后" + this.suffixLength + "位";
        }
        return label;
    }
}
