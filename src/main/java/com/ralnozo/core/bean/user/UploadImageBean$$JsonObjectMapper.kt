/*
 * Reads and writes UploadImageBean as JSON via LoganSquare, using two string keys, "pic_url" and
 * "url". parse checks that the input starts an object, or returns null after skipping the value,
 * and then feeds each key and value to parseField. serialize writes pic_url and then url between
 * optional braces controlled by writeStartAndEnd.
 */
package com.ralnozo.core.bean.user

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `UploadImageBean$$JsonObjectMapper` : JsonMapper<UploadImageBean>() {

    override fun parse(parser: JsonParser): UploadImageBean? {
        val instance = UploadImageBean()
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            // A non-object value such as an array or a bare string yields null instead of an empty
            // bean, and skipChildren consumes it so the caller's parser moves past it.
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // Skips any nested value under an unrecognised key so the next iteration reads a key.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(objectInstance: UploadImageBean?, fieldName: String?, parser: JsonParser) {
        if ("pic_url" == fieldName) {
            // Keys are compared exactly, so "picUrl" or "PIC_URL" are ignored. A null value keeps
            // the prior string.
            parser.getValueAsString(null)?.let { objectInstance!!.pic_url = it }
        } else if ("url" == fieldName) {
            parser.getValueAsString(null)?.let { objectInstance!!.url = it }
        }
    }

    override fun serialize(`object`: UploadImageBean?, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        if (`object`!!.pic_url != null) {
            // pic_url is written first and url second, so the output order does not depend on the
            // input order.
            generator.writeStringField("pic_url", `object`.pic_url)
        }
        if (`object`.url != null) {
            generator.writeStringField("url", `object`.url)
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
