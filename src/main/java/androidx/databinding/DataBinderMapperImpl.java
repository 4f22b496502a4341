package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It adds the app's mapper, which brings in the
 * library mappers its collectDependencies lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * DataBindingUtil finds this class by name, so its package and name must not change.
   */
  DataBinderMapperImpl() {
    addMapper(new com.dranoren.yilive.DataBinderMapperImpl());
  }
}
