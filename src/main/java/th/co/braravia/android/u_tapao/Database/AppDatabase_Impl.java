/*
 * Provides the Room database for three flight tables: NotificationFlight, SearchFlight and
 * MyFlight. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates the
 * version 2 schema, then hands it to the configured SQLite helper factory. The invalidation
 * tracker watches the same three tables, and clearAllTables empties all three in one transaction.
 * Each DAO accessor builds its DAO lazily, once per database object, and the instance is shared
 * across threads.
 */
package th.co.braravia.android.u_tapao.Database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import th.co.braravia.android.u_tapao.Dao.MyFlightDao;
import th.co.braravia.android.u_tapao.Dao.MyFlightDao_Impl;
import th.co.braravia.android.u_tapao.Dao.NotificationFlightDao;
import th.co.braravia.android.u_tapao.Dao.NotificationFlightDao_Impl;
import th.co.braravia.android.u_tapao.Dao.SearchFlightDao;
import th.co.braravia.android.u_tapao.Dao.SearchFlightDao_Impl;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Stays null until notificationDao() first runs. It is volatile so the unlocked null check in
   * the accessor sees a fully constructed instance.
   */
  private volatile NotificationFlightDao _notificationFlightDao;

  private volatile SearchFlightDao _searchFlightDao;

  private volatile MyFlightDao _myFlightDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version. The first hash string must equal the one createAllTables stores
    // in room_master_table, so the two places have to change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Because id is an INTEGER PRIMARY KEY with AUTOINCREMENT, SQLite assigns it when an
        // insert leaves it null. An insert with a null topic or flight fails the NOT NULL
        // constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationFlight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `topic` TEXT NOT NULL, `flight` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchFlight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `flight` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyFlight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `flight` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one identity row under id 42, even if this runs again.
        // RoomOpenHelper later compares that stored hash with the expected one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3e68c46dacfdc9abb269ba43f3bc16ec\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table stays. After createAllTables
        // runs, the identity row is replaced rather than duplicated.
        _db.execSQL("DROP TABLE IF EXISTS `NotificationFlight`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchFlight`");
        _db.execSQL("DROP TABLE IF EXISTS `MyFlight`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered. Otherwise each callback runs in
        // list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker and user callbacks run, so both can
        // already use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes a name, a type, a notNull flag and a primary-key position. Here id is
        // position 1, the sole key column, and the others use 0.
        final HashMap<String, TableInfo.Column> _columnsNotificationFlight = new HashMap<String, TableInfo.Column>(3);
        _columnsNotificationFlight.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsNotificationFlight.put("topic", new TableInfo.Column("topic", "TEXT", true, 0));
        _columnsNotificationFlight.put("flight", new TableInfo.Column("flight", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationFlight = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationFlight = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationFlight = new TableInfo("NotificationFlight", _columnsNotificationFlight, _foreignKeysNotificationFlight, _indicesNotificationFlight);
        // TableInfo.read returns the on-disk table as it actually is. Any difference in columns,
        // types, nullability, key position, foreign keys or indices throws, and the database open
        // fails.
        final TableInfo _existingNotificationFlight = TableInfo.read(_db, "NotificationFlight");
        if (! _infoNotificationFlight.equals(_existingNotificationFlight)) {
          throw new IllegalStateException("Migration didn't properly handle NotificationFlight(th.co.braravia.android.u_tapao.Entity.NotificationFlight).\n"
                  + " Expected:\n" + _infoNotificationFlight + "\n"
                  + " Found:\n" + _existingNotificationFlight);
        }
        // This check repeats the NotificationFlight one for the two-column SearchFlight table.
        final HashMap<String, TableInfo.Column> _columnsSearchFlight = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchFlight.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsSearchFlight.put("flight", new TableInfo.Column("flight", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchFlight = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchFlight = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchFlight = new TableInfo("SearchFlight", _columnsSearchFlight, _foreignKeysSearchFlight, _indicesSearchFlight);
        final TableInfo _existingSearchFlight = TableInfo.read(_db, "SearchFlight");
        if (! _infoSearchFlight.equals(_existingSearchFlight)) {
          throw new IllegalStateException("Migration didn't properly handle SearchFlight(th.co.braravia.android.u_tapao.Entity.SearchFlight).\n"
                  + " Expected:\n" + _infoSearchFlight + "\n"
                  + " Found:\n" + _existingSearchFlight);
        }
        // MyFlight has the same layout as SearchFlight, so it is checked against the same expected
        // columns.
        final HashMap<String, TableInfo.Column> _columnsMyFlight = new HashMap<String, TableInfo.Column>(2);
        _columnsMyFlight.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMyFlight.put("flight", new TableInfo.Column("flight", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyFlight = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyFlight = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyFlight = new TableInfo("MyFlight", _columnsMyFlight, _foreignKeysMyFlight, _indicesMyFlight);
        final TableInfo _existingMyFlight = TableInfo.read(_db, "MyFlight");
        if (! _infoMyFlight.equals(_existingMyFlight)) {
          throw new IllegalStateException("Migration didn't properly handle MyFlight(th.co.braravia.android.u_tapao.Entity.MyFlight).\n"
                  + " Expected:\n" + _infoMyFlight + "\n"
                  + " Found:\n" + _existingMyFlight);
        }
      }
    }, "3e68c46dacfdc9abb269ba43f3bc16ec", "b259554f53edb390c2e2383faa1dd8fe");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete helper. The callback built above
    // drives table creation and checking when the database first opens.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the CREATE statements exactly, or writes to a misspelled table would
    // not notify observers.
    return new InvalidationTracker(this, "NotificationFlight","SearchFlight","MyFlight");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together, or none do if any statement throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NotificationFlight`");
      _db.execSQL("DELETE FROM `SearchFlight`");
      _db.execSQL("DELETE FROM `MyFlight`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint moves logged pages into the main file so VACUUM can reclaim them. The
      // query cursor is closed at once because only its side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller holds an outer transaction,
      // endTransaction leaves it open and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotificationFlightDao notificationDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second check
    // inside the lock stops two racing threads from each creating an instance.
    if (_notificationFlightDao != null) {
      return _notificationFlightDao;
    } else {
      synchronized(this) {
        if(_notificationFlightDao == null) {
          _notificationFlightDao = new NotificationFlightDao_Impl(this);
        }
        return _notificationFlightDao;
      }
    }
  }

  @Override
  public SearchFlightDao searchDao() {
    // This uses the same lazy, locked creation as notificationDao(), guarding _searchFlightDao.
    if (_searchFlightDao != null) {
      return _searchFlightDao;
    } else {
      synchronized(this) {
        if(_searchFlightDao == null) {
          _searchFlightDao = new SearchFlightDao_Impl(this);
        }
        return _searchFlightDao;
      }
    }
  }

  @Override
  public MyFlightDao myFlightDao() {
    // This repeats the same double-checked creation for _myFlightDao, returning one shared
    // instance.
    if (_myFlightDao != null) {
      return _myFlightDao;
    } else {
      synchronized(this) {
        if(_myFlightDao == null) {
          _myFlightDao = new MyFlightDao_Impl(this);
        }
        return _myFlightDao;
      }
    }
  }
}
