package json

/**
 * 해당 Annotation 은 기본적으로 생성자의 Parameter 나 field 에 지정된다.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class FieldAndParameterAnnotation
