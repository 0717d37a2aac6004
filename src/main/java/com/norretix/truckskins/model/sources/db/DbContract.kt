/*
 * Table and column names shared by the DAO queries, so the SQL strings and the entity mappings use
 * the same identifiers.
 */
package com.norretix.truckskins.model.sources.db

const val DATABASE_NAME = "truck.db"
const val TABLE_VEHICLES = "vehicles"
const val TABLE_USAGES = "usages"
const val TABLE_SKINS = "skins"
/**
 * Primary key column used by every lookup or exclusion by id in the DAO queries.
 */
const val COLUMN_ID = "_id"
const val COLUMN_HAS_MOTOR = "has_motor"
const val COLUMN_TITLE = "title"
const val COLUMN_PREVIEW = "preview"
const val COLUMN_FOLDER = "folder"
const val COLUMN_RESOURCE = "resource"
const val COLUMN_TEXT = "text"
const val COLUMN_IMAGE = "image"
const val COLUMN_VEHICLE_ID = "vehicle_id"
