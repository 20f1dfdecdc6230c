/*
 * Turns a service reply into a Boolean or a SimpleXml entity of type T. It reads the whole body as
 * text, undoes the &lt;, &gt; and &amp; escapes, and strips the string wrapper element. It then
 * parses the remaining XML again.
 */
package com.galmevio.shifu.data.net.api.fastoperator.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class FastOperatorConverter<T> implements Converter<ResponseBody, T>{

    private final Annotation[] annotations;
    private final Type type;
    private final Retrofit retrofit;

    FastOperatorConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        this.annotations = annotations;
        this.type = type;
        this.retrofit = retrofit;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // string() consumes the body, so it can only be read once. &amp; is unescaped last, so
        // &amp;lt; becomes the literal text &lt; and not a tag.
        String result = responseBody.string();
        // The payload arrives escaped inside a <string> wrapper; unescape and unwrap it before parsing
        result = result.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&").replace("<string xmlns=\"www.fast-operator.ru\">","").replace("</string>","");
        // A Boolean reply (GetLoginExists, EditCustomer) is a bare <boolean> element: its text is the value
        if (type == Boolean.class) {
            // Boolean.valueOf is true only for "true" in any case; "<boolean>true</boolean>"
            // becomes "true" and then true, while empty or other text becomes false.
            return (T) Boolean.valueOf(result.replaceAll("<[^>]*>", "").trim());
        }
        SimpleXmlConverterFactory factory = SimpleXmlConverterFactory.create();
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, annotations, retrofit);
        // A new body with the same content type is needed because the original one was already
        // read, and this one carries the unwrapped XML.
        ResponseBody response = ResponseBody.create(responseBody.contentType(), result);
        return (T) converter.convert(response);
    }
}
