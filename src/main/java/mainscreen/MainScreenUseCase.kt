package mainscreen

import app.analytics.event.HomeViewModel2
import app.repository2.AgreementRepository
import app.repository2.AutoplayRepository
import app.repository2.EpisodeRepository
import app.repository2.FeatureFlagReader
import app.repository2.HomeRepository
import app.repository2.InfoRepository
import app.repository2.NewsRepository
import app.repository2.RalviVelRepository
import app.repository2.UserRepository
import app.resources.ResourceProvider
import network2.NetworkMonitor

/**
 * The home feed's use case as the view-model factory builds it for MainViewModel: the home view
 * model logic of [HomeViewModel2] over the same eleven sources, in the same order.
 */
class MainScreenUseCase(
    episodeRepository: EpisodeRepository,
    settingRepository: AgreementRepository,
    ralviVelRepository: RalviVelRepository,
    userRepository: UserRepository,
    infoRepository: InfoRepository,
    newsRepository: NewsRepository,
    mainRepository: HomeRepository,
    configRepository: FeatureFlagReader,
    videoAutoplayStatusRepository: AutoplayRepository,
    resourcesProvider: ResourceProvider,
    networkConnectDetector: NetworkMonitor,
) : HomeViewModel2(
    episodeRepository,
    settingRepository,
    ralviVelRepository,
    userRepository,
    infoRepository,
    newsRepository,
    mainRepository,
    configRepository,
    videoAutoplayStatusRepository,
    resourcesProvider,
    networkConnectDetector,
)
