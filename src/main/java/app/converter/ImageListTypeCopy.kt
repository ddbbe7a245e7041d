/*
 * TypeToken subclass with List<Image>, the same argument as ImageListType.
 */
package app.converter

import com.vellenor.data.local.entity.Image
import com.google.gson.reflect.TypeToken

class ImageListTypeCopy : TypeToken<List<Image>>()
