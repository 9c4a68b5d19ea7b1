/*
 * greenDAO calls this converter on each read and write of the property. It turns the stored text
 * into a list of ArtistBean with LoganSquare, and the list back into text. Null maps to null both
 * ways, and a serialization failure is logged and stored as NULL.
 */
package com.ralnozo.core.db.converter;

import com.bluelinelabs.logansquare.LoganSquare;
import com.ralnozo.core.bean.music.ArtistBean;
import com.ralnozo.core.utils.ExceptionUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.io.IOException;
import java.util.List;

/**
 * Stores Music.artist in its TEXT column as a JSON array of ArtistBean. Text that does not parse
 * reads back as null.
 */
public class ArtistBeanConverter implements PropertyConverter<List<ArtistBean>, String> {

    @Override
    public List<ArtistBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        try {
            // An empty JSON array gives an empty list, so callers see null only for a NULL column
            // or text that fails to parse.
            return LoganSquare.parseList(databaseValue, ArtistBean.class);
        } catch (IOException e) {
            ExceptionUtil.printExceptionStackTrace(e);
            return null;
        }
    }

    @Override
    public String convertToDatabaseValue(List<ArtistBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        try {
            return LoganSquare.serialize(entityProperty, ArtistBean.class);
        } catch (IOException e) {
            ExceptionUtil.printExceptionStackTrace(e);
            return null;
        }
    }
}
