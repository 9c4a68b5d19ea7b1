/*
 * Reads and writes SportGoPlay as JSON. parse walks one object key by key, parseField stores each
 * known value through the bean's setters, and serialize writes the same six keys. Songs and the
 * sport_info object go through the SportSong and SportGoPlayInfo mappers, which are held in static
 * fields and looked up once when the class loads. Unknown keys are skipped. Keys missing from the
 * input leave ints at 0 and references at null.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SportGoPlay$$JsonObjectMapper extends JsonMapper<SportGoPlay>
{
  private static final com.bluelinelabs.logansquare.JsonMapper<com.ralnozo.core.bean.sport.SportGoPlayInfo> COM_RALNOZO_CORE_BEAN_SPORT_SPORTGOPLAYINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.ralnozo.core.bean.sport.SportGoPlayInfo.class);
  private static final com.bluelinelabs.logansquare.JsonMapper<com.ralnozo.core.bean.sport.SportSong> COM_RALNOZO_CORE_BEAN_SPORT_SPORTSONG__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.ralnozo.core.bean.sport.SportSong.class);

  @Override
  public SportGoPlay parse(JsonParser jsonParser) throws IOException
  {
    SportGoPlay instance = new SportGoPlay();
    // Advances a parser that has not been started. A parser already on the object, as when this
    // mapper handles a nested value, is used in place.
    if (jsonParser.getCurrentToken() == null)
    {
      jsonParser.nextToken();
    }
    // A value that is not an object returns null after being skipped, so an array or a scalar does
    // not throw the caller's parser out of step.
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
      // Passes over the object or array of a key that parseField did not read. Values it did read
      // end on their closing token, where this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SportGoPlay instance, String fieldName, JsonParser jsonParser) throws IOException
  {
    if ("my_sport_id".equals(fieldName))
    {
      // getValueAsInt parses numeric text, so "12" becomes 12, and gives 0 for null or for text
      // that is not a number.
      instance.setMy_sport_id(jsonParser.getValueAsInt());
    }
    else if ("record_id".equals(fieldName))
    {
      instance.setRecord_id(jsonParser.getValueAsInt());
    }
    else if ("song_list".equals(fieldName))
    {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY)
      {
        java.util.List<SportSong> collection = new java.util.ArrayList<SportSong>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY)
        {
          // The result is null for any element that is not an object. Such nulls are added to the
          // list here and later dropped by serialize.
          SportSong value = COM_RALNOZO_CORE_BEAN_SPORT_SPORTSONG__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(value);
        }
        instance.setSong_list(collection);
      }
      else
      {
        instance.setSong_list(null);
      }
    }
    else if ("sport_id".equals(fieldName))
    {
      instance.setSport_id(jsonParser.getValueAsInt());
    }
    else if ("sport_info".equals(fieldName))
    {


      // Returns null when the value is JSON null or is not an object.
      instance.setSport_info(COM_RALNOZO_CORE_BEAN_SPORT_SPORTGOPLAYINFO__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("totalTime".equals(fieldName))
    {
      instance.setTotalTime(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(SportGoPlay object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException
  {
    if (writeStartAndEnd)
    {
      jsonGenerator.writeStartObject();
    }
    // Int fields are written every time, 0 included, because an int cannot be null. Only the list
    // and object fields can be left out.
    jsonGenerator.writeNumberField("my_sport_id", object.getMy_sport_id());
    jsonGenerator.writeNumberField("record_id", object.getRecord_id());

    java.util.List<SportSong> lslocalsong_list = object.getSong_list();
    if (lslocalsong_list != null)
    {
      jsonGenerator.writeFieldName("song_list");
      jsonGenerator.writeStartArray();
      for (SportSong _item: lslocalsong_list)
      {
        if(_item != null){
          COM_RALNOZO_CORE_BEAN_SPORT_SPORTSONG__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeNumberField("sport_id", object.getSport_id());

    if (object.getSport_info() != null)
    {
      jsonGenerator.writeFieldName("sport_info");
      COM_RALNOZO_CORE_BEAN_SPORT_SPORTGOPLAYINFO__JSONOBJECTMAPPER.serialize(object.getSport_info(), jsonGenerator, true);
    }

    jsonGenerator.writeNumberField("totalTime", object.getTotalTime());
    if (writeStartAndEnd)
    {
      jsonGenerator.writeEndObject();
    }
  }
}
