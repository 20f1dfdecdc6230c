/*
 * Connects FastOperatorConverter to Retrofit. create() returns the factory that
 * addConverterFactory takes, and Retrofit consults it whenever a response body needs converting.
 */
package com.galmevio.shifu.data.net.api.fastoperator.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads every FastOperator response with FastOperatorConverter.
 */
public class FastOperatorConverterFactory extends Converter.Factory {

    public static FastOperatorConverterFactory create() {
        return new FastOperatorConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each call builds a fresh converter for the requested type, carrying its annotations and
        // the Retrofit instance.
        return new FastOperatorConverter<>(type, annotations, retrofit);
    }
}
