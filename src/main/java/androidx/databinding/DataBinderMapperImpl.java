package androidx.databinding;

/** The root mapper DataBindingUtil loads; generated per app by the data binding compiler. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app package's mapper, so its layouts resolve to their binding classes.
    addMapper(new com.zenretro.fasttalkie.DataBinderMapperImpl());
  }
}
