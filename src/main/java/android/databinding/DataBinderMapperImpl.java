package android.databinding;

/**
 * The mapper DataBindingUtil creates: the app's mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixrotro.sport.DataBinderMapperImpl());
  }
}
