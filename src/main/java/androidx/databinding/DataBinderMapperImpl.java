package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Added by package: MergedDataBinderMapper loads <package>.DataBinderMapperImpl on the first
    // lookup no other mapper answers.
    addMapper("com.jaltato.customer");
  }
}
