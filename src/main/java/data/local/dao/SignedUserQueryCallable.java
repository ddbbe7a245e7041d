/*
 * Rebuilds the signed-in User.SignedUser from the first row of the me table query. call reads the
 * nine columns by position, in the order the SELECT lists them. It maps the provider text to the
 * Provider enum, parses the profile JSON through the shared Gson, and turns the official integer
 * into a boolean. An empty table gives null, and the statement is released only in finalize.
 */
package data.local.dao;

import android.database.Cursor;

import app.gson.GsonProvider;

import com.vellenor.data.local.entity.Provider;
import com.vellenor.data.local.entity.User;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SignedUserQueryCallable implements Callable<User.SignedUser> {
  public final androidx.room.RoomSQLiteQuery __statement;

  public SignedUserQueryCallable(UserDaoImpl parent, androidx.room.RoomSQLiteQuery __statement) {
    this.dao = parent;
    this.__statement = __statement;
  }

  @Override
  public User.SignedUser call() {
    User.SignedUser _result;
    final Cursor _cursor = dao.database.query(__statement);
    try {
      if(_cursor.moveToFirst()) {
        final String _tmpUsername;
        if (_cursor.isNull(0)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(0);
        }
        final String _tmpContactEmail;
        if (_cursor.isNull(1)) {
          _tmpContactEmail = null;
        } else {
          _tmpContactEmail = _cursor.getString(1);
        }
        final String _tmp;
        if (_cursor.isNull(2)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(2);
        }
        final Provider _tmpProvider;
        // The provider text must be the exact name of a Provider constant, as written by the
        // insert with name(). Any other value makes valueOf throw.
        _tmpProvider = Provider.valueOf(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(3)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(3);
        }
        final User.SignedUser.Profile _tmpProfile;
        // The profile is stored as JSON. Gson parses the stored text null back to a null Profile.
        _tmpProfile = (User.SignedUser.Profile) GsonProvider.gson.fromJson(_tmp_1, User.SignedUser.Profile.class);
        final boolean _tmpOfficial;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(4);
        // Any nonzero value means official, so 1 and 2 both give true and only 0 gives false.
        _tmpOfficial = _tmp_2 != 0;
        final String _tmpCreatedAt;
        if (_cursor.isNull(5)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(5);
        }
        final int _tmpPostCount;
        // The counts are read as ints at positions 6 to 8, matching the column order of the
        // SELECT.
        _tmpPostCount = _cursor.getInt(6);
        final int _tmpFollowerCount;
        _tmpFollowerCount = _cursor.getInt(7);
        final int _tmpFollowingCount;
        _tmpFollowingCount = _cursor.getInt(8);
        _result = new User.SignedUser(_tmpUsername,_tmpContactEmail,_tmpProvider,_tmpProfile,_tmpOfficial,_tmpCreatedAt,_tmpPostCount,_tmpFollowerCount,_tmpFollowingCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    __statement.release();
  }

  public final UserDaoImpl dao;
}
