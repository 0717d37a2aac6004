/*
 * Adding the app's generated mapper here is what lets bind and inflate find its layouts.
 */
package android.databinding;

/**
 * The mapper DataBindingUtil instantiates; it delegates to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norretix.truckskins.DataBinderMapperImpl());
  }
}
