package androidx.databinding;

/** DataBindingUtil instantiates this class, which the data-binding compiler writes per app: the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app's mapper, whose collectDependencies adds the base adapters' mapper.
    addMapper(new lorsanix.hiitmusic.DataBinderMapperImpl());
  }
}
