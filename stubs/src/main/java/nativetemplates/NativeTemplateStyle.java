// Stand-in for Google's native ads templates (NativeTemplateStyle, a sample module not served here):
// a style with no settings, since no native ad ever loads.
package nativetemplates;

public final class NativeTemplateStyle {
    private NativeTemplateStyle() {}

    public static final class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
