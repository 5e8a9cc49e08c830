// Stand-in for the projects service that the host (the EZSource client, not to be had) hands in: reads the
// projects server's JSON array from a file and turns it into ZkProjectInfo with the bridge's own Translate.
// The members nothing here calls stay plain.
package com.ez.ezsource.connection.zkbridge.example;

import com.ez.eclient.service.Pair;
import com.ez.eclient.service.rsrv.mfprojects.IMainframeProjectsService;
import com.ez.ezsource.connection.zkbridge.project.ProjectState;
import com.ez.ezsource.connection.zkbridge.project.Versions;
import com.ez.ezsource.connection.zkbridge.project.ZkProjectInfo;
import com.ez.ezsource.connection.zkbridge.project.sso.ErrorListener;
import com.ez.ezsource.connection.zkbridge.project.sso.IMFProjectsService;
import com.ez.ezsource.connection.zkbridge.project.sso.ListChangedListener;
import com.ez.ezsource.connection.zkbridge.project.sso.impl.Translate;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import javax.json.Json;

public class FileProjectsService implements IMFProjectsService
{
    private final Path file ;
    private List<ZkProjectInfo> projects ;

    public FileProjectsService(Path file)
    {
        this.file = file ;
    }

    @Override
    public void start()
    {
        try (Reader r = Files.newBufferedReader(this.file))
        {
            this.projects = Translate.dataToJSON(Json.createReader(r).readArray()) ;
        }
        catch (IOException ex)
        {
            throw new UncheckedIOException(ex) ;
        }
    }

    @Override
    public boolean isStarted()
    {
        return this.projects != null ;
    }

    @Override
    public List<ZkProjectInfo> getAllProjectsInfo()
    {
        return this.projects ;
    }

    @Override
    public void shutdown()
    {
        this.projects = null ;
    }

    @Override
    public List<String[]> getAllProjects()
    {
        return Collections.emptyList() ;
    }

    @Override
    public List<String> getAllMainframeProjects()
    {
        return Collections.emptyList() ;
    }

    @Override
    public void addMFServiceErrorListener(ErrorListener listener)
    {
    }

    @Override
    public void removeMFServiceErrorListener(ErrorListener listener)
    {
    }

    @Override
    public void addMFProjectsListener(ListChangedListener listener)
    {
    }

    @Override
    public void removeMFProjectsListener(ListChangedListener listener)
    {
    }

    @Override
    public void setIdentity(Supplier<Pair<String, Boolean>> userSupplier)
    {
    }

    @Override
    public void setCCSReader(IMainframeProjectsService ccsReader)
    {
    }

    @Override
    public ProjectState checkProject(String projectName, Versions versions)
    {
        return ProjectState.UNKNOWN ;
    }
}
