/*
 * Declares the Room database that holds the three flight tables. It keeps one shared instance per
 * process, created on first request and released by destroyDataBase so that a later request
 * reopens it.
 */
package th.co.braravia.android.u_tapao.Database

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context
import th.co.braravia.android.u_tapao.Dao.MyFlightDao
import th.co.braravia.android.u_tapao.Dao.NotificationFlightDao
import th.co.braravia.android.u_tapao.Dao.SearchFlightDao
import th.co.braravia.android.u_tapao.Entity.MyFlight
import th.co.braravia.android.u_tapao.Entity.NotificationFlight
import th.co.braravia.android.u_tapao.Entity.SearchFlight

@Database(entities = [NotificationFlight::class, SearchFlight::class, MyFlight::class], version = 2)
abstract class AppDatabase : RoomDatabase() {

    abstract fun notificationDao(): NotificationFlightDao
    abstract fun searchDao(): SearchFlightDao
    abstract fun myFlightDao() : MyFlightDao

    companion object {

        /**
         * Volatile lets the unlocked null check see an instance published by another thread.
         */
        @Volatile var INSTANCE: AppDatabase? = null

        fun getAppDataBase(context: Context): AppDatabase? {
            if (INSTANCE == null) {
                synchronized(AppDatabase::class) {
                    // Checked again under the lock so that two racing callers build only one
                    // database; using the application context keeps an Activity from being held.
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "myDB").build()
                }
            }
            return INSTANCE
        }

        /**
         * This closes the database and drops the reference, so the next getAppDataBase call builds a new instance.
         */
        fun destroyDataBase() {
            INSTANCE?.close()
            INSTANCE = null
        }
    }

}
