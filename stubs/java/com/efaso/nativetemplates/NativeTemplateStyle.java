// Stand-in for the native templates' NativeTemplateStyle, built by new NativeTemplateStyle.Builder().build().
package com.efaso.nativetemplates;

public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
