package com.Hd

import com.Ka.B
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Type

/** Shim: retrofit's MoshiConverterFactory (lenient when asked) under its minified name. */
class a(moshi: B, lenient: Boolean) : Converter.Factory() {
    /**
     * Only leniency is chosen here; MoshiConverterFactory's failOnUnknown and
     * withNullSerialization stay off in this stub.
     */
    private val factory = MoshiConverterFactory.create(moshi.moshi).let { if (lenient) it.asLenient() else it }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        factory.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
