package app.datastore

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

/**
 * 마이그레이션 없이 빈 목록을 반환하는 기본 마이그레이션 생성 함수입니다.
 * */
internal val noMigrations: (Context) -> List<DataMigration<Preferences>> = { emptyList() }
