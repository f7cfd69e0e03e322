package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Added by name: MergedDataBinderMapper loads it on the first lookup no other mapper answers.
    addMapper("com.jaltato.customer.DataBinderMapperImpl");
  }
}
