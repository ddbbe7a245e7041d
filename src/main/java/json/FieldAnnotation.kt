package json

/**
 * 해당 Annotation 은 기본적으로 field 에만 지정된다.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class FieldAnnotation
