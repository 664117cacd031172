package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name; it hands every layout on to the app's mapper
 * (com.torvetor.mods.DataBinderMapperImpl), which brings the base adapters' mapper with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torvetor.mods.DataBinderMapperImpl());
  }
}
