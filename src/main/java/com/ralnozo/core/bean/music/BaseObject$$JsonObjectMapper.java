/*
 * Converts a BaseObject to and from JSON through Jackson's streaming parser and generator, and
 * covers only sourceId and sourceType. The error code, error message and success flag are never
 * read or written here. parse walks the fields of one object and passes each name to parseField,
 * and serialize writes the non-null fields back out. Both methods send sourceType through a
 * DataType converter that getDataTypeConverter looks up from LoganSquare on first use and keeps in
 * a static field.
 */
package com.ralnozo.core.bean.music;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

@SuppressWarnings(value = "unchecked")
public final class BaseObject$$JsonObjectMapper extends JsonMapper<BaseObject> {


  /**
   * Null until the first call to getDataTypeConverter; after that it is shared by every instance
   * of this mapper.
   */
  private static TypeConverter<DataType> dataTypeConverter;




  @Override
  public BaseObject parse(JsonParser jsonParser) throws IOException {
    BaseObject instance = new BaseObject();
    // A null current token means the parser has not been advanced yet, so it steps onto the first
    // token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON null or an array, is skipped whole and yields
    // null instead of an empty BaseObject.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, for example under an unknown field
      // name, this skips to its end so the next nextToken lands on the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }




  /**
   * Field parsers
   * */
  public void parseField(BaseObject instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("sourceId".equals(fieldName)) {
      instance.setSourceId(jsonParser.getValueAsString(null));
    }
    else if ("sourceType".equals(fieldName)) {
      instance.setSourceType(getDataTypeConverter().parse(jsonParser));
    }
  }


  /**
   * Serializer
   * */
  public void serialize(BaseObject object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
     // Passing false lets a caller write these fields into an object it has already opened.
     if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
     }
    if (object.getSourceId() != null) {
       jsonGenerator.writeStringField("sourceId", object.getSourceId());
    }
    if (object.getSourceType() != null) {
      // The true flag asks the converter to write the "sourceType" field name itself before the
      // value.
      getDataTypeConverter().serialize(object.getSourceType(), "sourceType", true, jsonGenerator);
    }
     if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
     }
  }

  private static final TypeConverter<DataType> getDataTypeConverter() {
    if (dataTypeConverter == null) {
      dataTypeConverter = LoganSquare.typeConverterFor(DataType.class);
    }
    return dataTypeConverter;
  }
}
