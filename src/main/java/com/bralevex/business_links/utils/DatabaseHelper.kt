/*
 * Opens a local SQLite database with one table of integer IDs and text names, and reports whether
 * a given name is stored. SQLiteOpenHelper runs onCreate, which builds the table, only when the
 * database file is first created.
 */
package com.bralevex.business_links.utils

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        private const val DATABASE_NAME = "MyDatabase.db"
        private const val DATABASE_VERSION = 1

        // Table and column names
        const val TABLE_NAME = "MyTable"
        private const val COLUMN_ID = "ID"
        private const val COLUMN_NAME = "Name"

        // SQL query to create the table
        private const val SQL_CREATE_ENTRIES =
            "CREATE TABLE $TABLE_NAME (" +
                    "$COLUMN_ID INTEGER PRIMARY KEY, " +
                    "$COLUMN_NAME TEXT)"
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(SQL_CREATE_ENTRIES)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Binds name as a ? argument instead of splicing it into the SQL, so quotes in it can't alter
     * the query. Returns true when at least one row matches, and closes the cursor before
     * returning.
     */
    fun isNameExists(name: String): Boolean {
        val db = readableDatabase
        val query = "SELECT * FROM $TABLE_NAME WHERE $COLUMN_NAME=?"
        val cursor = db.rawQuery(query, arrayOf(name))
        val exists = cursor.count > 0
        cursor.close()
        return exists
    }
}
