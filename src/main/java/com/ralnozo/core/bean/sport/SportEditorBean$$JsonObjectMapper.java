/*
 * Converts SportEditorBean to and from JSON using a streaming Jackson parser and generator. parse
 * reads one object and hands each key and its value to parseField, which fills the bean through
 * its setters. The nested my_sport value and the type_list elements go to the SportMySelect and
 * SportType mappers held in static fields. serialize writes the same three keys and leaves out any
 * that is null, so null entries in type_list are dropped on the way out.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SportEditorBean$$JsonObjectMapper extends JsonMapper<SportEditorBean>
{
  /**
   * Looked up once when the class loads and shared by every parse and serialize call; the same
   * holds for the mapper on the next line.
   */
  private static final com.bluelinelabs.logansquare.JsonMapper<com.ralnozo.core.bean.sport.SportType> COM_RALNOZO_CORE_BEAN_SPORT_SPORTTYPE__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.ralnozo.core.bean.sport.SportType.class);
  private static final com.bluelinelabs.logansquare.JsonMapper<com.ralnozo.core.bean.sport.SportMySelect> COM_RALNOZO_CORE_BEAN_SPORT_SPORTMYSELECT__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.ralnozo.core.bean.sport.SportMySelect.class);

  @Override
  public SportEditorBean parse(JsonParser jsonParser) throws IOException
  {
    SportEditorBean instance = new SportEditorBean();
    // A parser that has not yet read anything is moved to its first token. A parser already
    // positioned by an outer mapper is used as it is.
    if (jsonParser.getCurrentToken() == null)
    {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null or an array, yields null. skipChildren
    // moves past an array so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT)
    {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT)
    {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the object or array under a key that parseField ignored. After a value that was read
      // to its end, this call has no effect.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SportEditorBean instance, String fieldName, JsonParser jsonParser) throws IOException
  {
    if ("duration_list".equals(fieldName))
    {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY)
      {
        // The length is unknown until END_ARRAY, so values are first gathered in a list and then
        // copied into an int array. For [30, "45", "x"], getValueAsInt yields 30, 45 and 0.
        java.util.List<Integer> collection10 = new java.util.ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY)
        {
          collection10.add(jsonParser.getValueAsInt());
        }
        int[] array10 = new int[collection10.size()];
        int index20 = 0;
        for (int value30: collection10) {
          array10[index20++] = value30;
        }
        instance.setDuration_list(array10);
      }
      else
      {
        instance.setDuration_list(null);
      }
    }
    else if ("my_sport".equals(fieldName))
    {


      instance.setMy_sport(COM_RALNOZO_CORE_BEAN_SPORT_SPORTMYSELECT__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("type_list".equals(fieldName))
    {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY)
      {
        java.util.List<SportType> collection = new java.util.ArrayList<SportType>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY)
        {
          // The element mapper returns null for any element that is not an object, and that null
          // is kept in the list.
          SportType value = COM_RALNOZO_CORE_BEAN_SPORT_SPORTTYPE__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(value);
        }
        instance.setType_list(collection);
      }
      else
      {
        instance.setType_list(null);
      }
    }
  }

  @Override
  public void serialize(SportEditorBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException
  {
    // With writeStartAndEnd false, only the fields are written, so a caller can add them to an
    // object it has already opened.
    if (writeStartAndEnd)
    {
      jsonGenerator.writeStartObject();
    }
    int[] lslocaltype = object.getDuration_list();
    if (lslocaltype != null)
    {
      jsonGenerator.writeFieldName("duration_list");
      jsonGenerator.writeStartArray();
      for (int _item: lslocaltype)
      {
        jsonGenerator.writeNumber(_item);
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getMy_sport() != null)
    {
      jsonGenerator.writeFieldName("my_sport");
      COM_RALNOZO_CORE_BEAN_SPORT_SPORTMYSELECT__JSONOBJECTMAPPER.serialize(object.getMy_sport(), jsonGenerator, true);
    }

    java.util.List<SportType> lslocaltype2 = object.getType_list();
    if (lslocaltype2 != null)
    {
      jsonGenerator.writeFieldName("type_list");
      jsonGenerator.writeStartArray();
      for (com.ralnozo.core.bean.sport.SportType _item: lslocaltype2)
      {
        // Null entries are skipped, so a list of three with one null is written as a two-element
        // array.
        if(_item != null){
          COM_RALNOZO_CORE_BEAN_SPORT_SPORTTYPE__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd)
    {
      jsonGenerator.writeEndObject();
    }
  }
}
