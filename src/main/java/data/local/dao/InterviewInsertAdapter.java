/*
 * Writes an interview as one upsert row and takes its converters from the owning InterviewDaoImpl.
 * Absent text fields are bound as NULL, activatedAt is formatted to text by the DAO's date-time
 * converter, and the image list is serialized to JSON through the DAO's Gson wrapper. INSERT OR
 * REPLACE overwrites a row that conflicts on a key instead of failing.
 */
package data.local.dao;

import app.converter.GsonWrapper;
import app.converter.ImageListType;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Image;
import com.vellenor.data.local.entity.Interview;

import java.util.List;

public final class InterviewInsertAdapter extends androidx.room.EntityInsertionAdapter {

    /**
     * Supplies the date-time converter and the image converter that bind uses.
     */
    public final InterviewDaoImpl interviewDao;


    public InterviewInsertAdapter(InterviewDaoImpl interviewDao, VellenorRoomDatabase database) {
        super(database);
        this.interviewDao = interviewDao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `interview` (`id`,`name`,`subName`,`editor`,`editorProfileImageUrl`,`cardThumbnailImageUrl`,`activatedAt`,`likesCount`,`images`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        Interview value = (Interview) entity;
        statement.bindLong(1, value.getId());
        // Each nullable string gets bindNull because bindString does not accept null.
        if (value.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getName());
        }
        if (value.getSubName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getSubName());
        }
        if (value.getEditor() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getEditor());
        }
        if (value.getEditorProfileImageUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getEditorProfileImageUrl());
        }
        if (value.getCardThumbnailImageUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getCardThumbnailImageUrl());
        }

        // The formatted value is bound without a null check, so the converter must produce a
        // non-null string for every activatedAt it receives.
        String _tmpValue = interviewDao.dateTimeConverter.formatZonedDateTime(value.getActivatedAt());
        statement.bindString(7, _tmpValue);
        statement.bindLong(8, value.getLikesCount());

        // The image list is stored as JSON.
        List<Image> images = value.getImages();
        GsonWrapper imagesConverter = interviewDao.imagesConverter;
        // This TypeToken subclass carries the generic List<Image> type, so Gson serializes the
        // elements by their declared type.
        com.google.gson.reflect.TypeToken listType = new ImageListType();
        String _tmpValue_1 = imagesConverter.getGson().toJson(images, listType.getType());
        statement.bindString(9, _tmpValue_1);
    }
}
